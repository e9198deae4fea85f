/*
 * Response holder whose result list of OnAirItem entries is passed through its getter and setter
 * as is; result stays null until it is assigned.
 */
package ru.zenrovik.android.models.V2;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseResponse;
import ru.zenrovik.android.models.OnAirItem;

public class OnAirResponse extends BaseResponse
{
	private ArrayList<OnAirItem> result;

	public ArrayList<OnAirItem> getResult()
	{
		return result;
	}

	public void setResult(ArrayList<OnAirItem> result)
	{
		this.result = result;
	}
}
