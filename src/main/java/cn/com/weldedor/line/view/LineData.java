/*
 * Holds one line of the list as the line screen shows it. It travels between screens as a
 * Parcelable, and writeToParcel and the Parcel constructor must list the fields in the same order.
 * The Drawable is left out of the parcel, so a copy read back has only imgStr to rebuild the flag
 * from. toJSONString gives the short form cached as the current line, and LineDataAdapter renders
 * the other fields.
 */
package cn.com.weldedor.line.view;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

/**
 * One row of the line list. The flag image (img) is not parcelled: a LineData read back from an
 * Intent has only imgStr, the asset name.
 */
public class LineData implements Parcelable {
    /**
     * Boxed so that an unset id stays null, and writeValue/readValue carry that null through the
     * parcel.
     */
    private Long id;
    private String name;
    private String imgStr;
    private Drawable img;
    private String sign;
    private String time;
    private Integer lineLevel;
    private String checkUrl;
    /**
     * LineDataAdapter ticks the row only when this is exactly 1; any other value shows it
     * unchecked.
     */
    private int checked;
    private int enable;

    public LineData() {
    }

    /**
     * The reads must mirror writeToParcel step for step. Swapping two readString calls would not
     * fail but would silently swap, for example, name and imgStr.
     */
    protected LineData(Parcel in) {
        // readValue returns null when null was written, so id is not forced to 0 the way readLong
        // would force it.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        imgStr = in.readString();
        sign = in.readString();
        time = in.readString();
        // Same nullable handling as id; lineLevel written as null comes back null.
        lineLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        checkUrl = in.readString();
        checked = in.readInt();
        enable = in.readInt();
    }

    /**
     * Android looks this static field up by name to rebuild LineData from an Intent, so it must
     * stay public and be named CREATOR.
     */
    public static final Creator<LineData> CREATOR = new Creator<LineData>() {
        @Override
        public LineData createFromParcel(Parcel in) {
            return new LineData(in);
        }

        @Override
        public LineData[] newArray(int size) {
            return new LineData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which is what lets the constructor's
        // readValue restore null.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(imgStr);
        dest.writeString(sign);
        dest.writeString(time);
        dest.writeValue(lineLevel);
        dest.writeString(checkUrl);
        dest.writeInt(checked);
        dest.writeInt(enable);
    }

    /**
     * The form cached as "currentLine": {"id": .., "name": .., "img": <asset name>}.
     */
    public String toJSONString() {
        // Only id, name and imgStr are kept. VIPValidTasker compares this "id" with the "i" of
        // each entry in the cached line list.
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("name", name);
        json.put("img", imgStr);
        return json.toJSONString();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLineLevel(Integer lineLevel) {
        this.lineLevel = lineLevel;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
