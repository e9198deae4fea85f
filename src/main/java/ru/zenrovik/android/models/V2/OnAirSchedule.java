/*
 * Models one schedule entry with titles, channel, subscription, image and ppv_ offer fields, and
 * reports the ObjectTypes code held in type. Start and finish times are kept as text in two field
 * pairs, dt_start/dtStart and dt_finish/dtFinish. startText and finishText pick one text from each
 * pair and pass it both to local UTC parsers that return epoch milliseconds and to DateUtilsEx
 * calls that return HH:mm text. Only some of the fields travel through a Parcel, and the Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.utils.DateUtilsEx;

public class OnAirSchedule extends BaseObject implements Parcelable
{
	/**
	 * getObjectType returns this value, so whoever sets it chooses which ObjectTypes code the
	 * entry reports; it is 0 unless set or read from a Parcel.
	 */
	private int type;
	private boolean notify;
	private Image image;

	private boolean ppv_on_sale;
	private long ppv_media_id;
	private boolean ppv_purchased = false;
	private Offer ppv_offer;
	private Offer ppv_record_offer;
	private long ppv_id;

	private boolean free;
	private ArrayList<ProductSubscribe> products;

	private int id;
	/**
	 * Used by getId in place of id when id is 0.
	 */
	private int _id;
	private String title;
	private String subtitle;
	private String dt_start;
	private String dt_finish;
	private String pg;
	private Channel channel;
	private String img;
	private ru.zenrovik.android.models.Subscription subscription;
	/**
	 * Fallback start and finish texts, read only when dt_start or dt_finish is null or empty.
	 */
	private String dtStart;
	private String dtFinish;

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing either method means
	 * changing the other.
	 */
	protected OnAirSchedule(Parcel in)
	{
		id = in.readInt();
		title = in.readString();
		subtitle = in.readString();
		dt_start = in.readString();
		dt_finish = in.readString();
		pg = in.readString();
		channel = in.readParcelable(Channel.class.getClassLoader());
		img = in.readString();
		subscription = in.readParcelable(ru.zenrovik.android.models.Subscription.class.getClassLoader());
		type = in.readInt();
		notify = (in.readByte() != 0);
		image = in.readParcelable(Image.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// _id, dtStart, dtFinish, free, products and the ppv_ fields are not written, so a copy
		// rebuilt by CREATOR keeps their defaults (0, false or null), and if its dt_start is empty
		// then startText gives "".
		dest.writeInt(getId());
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(dt_start);
		dest.writeString(dt_finish);
		dest.writeString(pg);
		dest.writeParcelable(channel, flags);
		dest.writeString(img);
		dest.writeParcelable(subscription, flags);
		dest.writeInt(type);
		dest.writeByte((byte) (notify ? 1 : 0));
		dest.writeParcelable(image, flags);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<OnAirSchedule> CREATOR = new Creator<OnAirSchedule>()
	{
		@Override
		public OnAirSchedule createFromParcel(Parcel in)
		{
			return new OnAirSchedule(in);
		}

		@Override
		public OnAirSchedule[] newArray(int size)
		{
			return new OnAirSchedule[ size ];
		}
	};

	public int getId()
	{
		// An id of 0 falls back to _id. Parcelling writes this resolved value into id.
		return id == 0 ? _id: id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public String getDt_start()
	{
		return dt_start;
	}

	public void setDt_start(String dt_start)
	{
		this.dt_start = dt_start;
	}

	public String getDt_finish()
	{
		return dt_finish;
	}

	public void setDt_finish(String dt_finish)
	{
		this.dt_finish = dt_finish;
	}

	public String getPg()
	{
		return pg;
	}

	public void setPg(String pg)
	{
		this.pg = pg;
	}

	public Channel getChannel()
	{
		return channel;
	}

	public void setChannel(Channel channel)
	{
		this.channel = channel;
	}

	public String getImg()
	{
		return img;
	}

	public void setImg(String img)
	{
		this.img = img;
	}

	public ru.zenrovik.android.models.Subscription getSubscription()
	{
		return subscription;
	}

	public void setSubscription(ru.zenrovik.android.models.Subscription subscription)
	{
		this.subscription = subscription;
	}

	/**
	 * dt_start, or dtStart when dt_start is null or empty, or "" when both are missing.
	 */
	private String startText()
	{
		return !TextUtils.isEmpty(dt_start) ? dt_start : (dtStart != null ? dtStart : "");
	}

	/**
	 * dt_finish, or dtFinish when dt_finish is null or empty, or "" when both are missing.
	 */
	private String finishText()
	{
		return !TextUtils.isEmpty(dt_finish) ? dt_finish : (dtFinish != null ? dtFinish : "");
	}

	/**
	 * Parses startText as a UTC timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss'Z', where Z is a
	 * literal letter; on a ParseException, such as the empty string from startText, it prints the
	 * stack trace and returns 0. A new formatter is built on each call, so calls share no
	 * formatter state.
	 */
	public long getStartTimeMills()
	{
		long startTime = 0L;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// The GMT-0000 zone has a zero offset, so the fields are read as UTC and getTime gives
		// epoch milliseconds.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
		try
		{
			Date date = sdf.parse(startText());
			startTime = date.getTime();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		return startTime;
	}

	/**
	 * Calls getStartTimeMills and, when that gives 0 or less, parses the same startText again with
	 * the same pattern and zone, so the value is the same; for empty text, both passes print a
	 * stack trace and the result is 0.
	 */
	public long getStartMillis()
	{
		long startTime = getStartTimeMills();
		if (startTime <= 0)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
			try
			{
				Date date = sdf.parse(startText());
				startTime = date.getTime();
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}

		return startTime;
	}

	/**
	 * Does the same parsing as getStartTimeMills but on finishText, returning 0 when the finish
	 * text is missing or does not match the pattern.
	 */
	public long getEndMillis()
	{
		long endTime = 0L;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
		try
		{
			Date date = sdf.parse(finishText());
			endTime = date.getTime();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		return endTime;
	}

	/**
	 * Turns startText into milliseconds with DateUtilsEx.getCorrectDateInMillis and formats the
	 * result as HH:mm with getCorrectedDate, without using the local UTC parser.
	 */
	public String getTimeStart()
	{
		return DateUtilsEx.getCorrectedDate("HH:mm", DateUtilsEx.getCorrectDateInMillis(startText()));
	}

	/**
	 * Does the same DateUtilsEx conversion and HH:mm formatting as getTimeStart, applied to
	 * finishText.
	 */
	public String getTimeEnd()
	{
		return DateUtilsEx.getCorrectedDate("HH:mm", DateUtilsEx.getCorrectDateInMillis(finishText()));
	}

	@Override
	public int getObjectType()
	{
		// Returns the stored type instead of a fixed code, unlike OnAirDate and OnAirDelimeter.
		return type;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public boolean isNotify()
	{
		return notify;
	}

	public void setNotify(boolean notify)
	{
		this.notify = notify;
	}

	public Image getImage()
	{
		return image;
	}

	public void setImage(Image image)
	{
		this.image = image;
	}

	public long getPpv_media_id()
	{
		return ppv_media_id;
	}

	public void setPpv_media_id(long ppv_media_id)
	{
		this.ppv_media_id = ppv_media_id;
	}

	public boolean isPpv_on_sale()
	{
		return ppv_on_sale;
	}

	public void setPpv_on_sale(boolean ppv_on_sale)
	{
		this.ppv_on_sale = ppv_on_sale;
	}

	public Offer getPpv_offer()
	{
		return ppv_offer;
	}

	public void setPpv_offer(Offer offer)
	{
		this.ppv_offer = offer;
	}

	public boolean isPpv_purchased()
	{
		return ppv_purchased;
	}

	public void setPpv_purchased(boolean ppv_purchased)
	{
		this.ppv_purchased = ppv_purchased;
	}

	public Offer getPpv_record_offer()
	{
		return ppv_record_offer;
	}

	public void setPpv_record_offer(Offer ppv_record_offer)
	{
		this.ppv_record_offer = ppv_record_offer;
	}

	public long getPpv_id()
	{
		return ppv_id;
	}

	public void setPpv_id(long ppv_id)
	{
		this.ppv_id = ppv_id;
	}


	public boolean isFree()
	{
		return free;
	}

	public void setFree(boolean free)
	{
		this.free = free;
	}

	public ArrayList<ProductSubscribe> getProducts()
	{
		return products;
	}

	public void setProducts(ArrayList<ProductSubscribe> products)
	{
		this.products = products;
	}


	public String getDtStart()
	{
		return dtStart;
	}

	public void setDtStart(String dtStart)
	{
		this.dtStart = dtStart;
	}

	public String getDtFinish()
	{
		return dtFinish;
	}

	public void setDtFinish(String dtFinish)
	{
		this.dtFinish = dtFinish;
	}
}
