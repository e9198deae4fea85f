/*
 * Wraps a single long date as a list object that reports ObjectTypes.SCHEDULE_DATE, and moves it
 * through a Parcel by writing and reading that one long.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class OnAirDate extends BaseObject implements Parcelable
{
	private long date;

	public OnAirDate(long date)
	{
		this.date = date;
	}

	/**
	 * Leaves date at 0 until setDate is called.
	 */
	public OnAirDate()
	{
	}

	protected OnAirDate(Parcel in)
	{
		// Reads back the single long that writeToParcel writes, so the two must stay in step.
		date = in.readLong();
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	@Override
	public int getObjectType()
	{
		return ObjectTypes.SCHEDULE_DATE;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(date);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<OnAirDate> CREATOR = new Creator<OnAirDate>()
	{
		@Override
		public OnAirDate createFromParcel(Parcel in)
		{
			return new OnAirDate(in);
		}

		@Override
		public OnAirDate[] newArray(int size)
		{
			return new OnAirDate[ size ];
		}
	};
}
