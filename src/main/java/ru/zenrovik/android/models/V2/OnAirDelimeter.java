/*
 * A list object with no state that reports SCHEDULE_DATE, the same code as OnAirDate, and writes
 * nothing to its Parcel.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class OnAirDelimeter extends BaseObject implements Parcelable
{
	/**
	 * The date argument is not stored, because the class has no fields.
	 */
	public OnAirDelimeter(long date)
	{

	}

	public OnAirDelimeter()
	{
	}

	/**
	 * Reads nothing, matching the empty writeToParcel.
	 */
	protected OnAirDelimeter(Parcel in)
	{
	}

	@Override
	public int getObjectType()
	{
		return ObjectTypes.SCHEDULE_DATE;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{

	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<OnAirDelimeter> CREATOR = new Creator<OnAirDelimeter>()
	{
		@Override
		public OnAirDelimeter createFromParcel(Parcel in)
		{
			return new OnAirDelimeter(in);
		}

		@Override
		public OnAirDelimeter[] newArray(int size)
		{
			return new OnAirDelimeter[ size ];
		}
	};
}
