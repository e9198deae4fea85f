/*
 * Groups a nested list of BaseObject items under one item whose reported object type comes from
 * the constructor argument.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MainInnerList extends BaseObject implements Parcelable {

    private int type_;

    /**
     * type_ chooses the reported object type, and 0 means the default inner-list type is used.
     */
    public MainInnerList(int type_){
        this.type_ = type_;
    }

    /**
     * Null until setList is called, because no constructor fills it.
     */
    ArrayList<BaseObject> list;

    protected MainInnerList(Parcel in){

    }

    @Override
    public int getObjectType() {
        // For example, new MainInnerList(0) reports ObjectTypes.INNER_LIST, while new
        // MainInnerList(7) reports 7 unchanged.
        if(type_ == 0){
            return ObjectTypes.INNER_LIST;
        }else{
            return type_;
        }
    }

    public ArrayList<BaseObject> getList() {
        return list;
    }

    public void setList(ArrayList<BaseObject> list) {
        this.list = list;
    }

    public static final Creator<MainInnerList> CREATOR = new Creator<MainInnerList>() {
        @Override
        public MainInnerList createFromParcel(Parcel in) {
            return new MainInnerList(in);
        }

        @Override
        public MainInnerList[] newArray(int size) {
            return new MainInnerList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
