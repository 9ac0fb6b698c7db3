/*
 * Parse-backed media record stored under class name "Media", holding a type tag, media file,
 * thumbnail, YouTube code and a string metadata map, each read and written through typed accessors
 * over the inherited key-value store. It is also Parcelable: writeToParcel writes object id, type,
 * thumbnail, media file, YouTube code, then the metadata count followed by key/value pairs. The
 * Parcel constructor must read them back in exactly that order. A null metadata map is written as
 * size zero and comes back as an empty map.
 */
package com.quabenix.support.parse.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.parse.ParseClassName;
import com.parse.ParseFile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

@ParseClassName("Media")
public class ParseMedia extends ParseObject implements Parcelable {

    public static final String KEY_TYPE = "type";
    public static final String KEY_MEDIA_FILE = "mediaFile";
    public static final String KEY_THUMBNAIL = "thumbnail";
    public static final String KEY_METADATA = "metadata";
    public static final String KEY_YOUTUBE_CODE = "youtubeCode";

    public static final String TYPE_FILE = "file";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_PICTURE = "picture";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_YOUTUBE = "youtube";

    /**
     * Source retention means this only lets lint check getType results against the five TYPE_
     * constants; setType takes a plain String and nothing enforces the set at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_FILE , TYPE_AUDIO, TYPE_PICTURE, TYPE_VIDEO, TYPE_YOUTUBE})
    public @interface MediaType {}

    public @MediaType String getType() {
        return getString(KEY_TYPE);
    }

    public void setType(String type) {
        put(KEY_TYPE, type);
    }

    public ParseFile getMediaFile() {
        return getParseFile(KEY_MEDIA_FILE);
    }

    public void setMediaFile(ParseFile file) {
        put(KEY_MEDIA_FILE, file);
    }

    public ParseFile getThumbnail() {
        return getParseFile(KEY_THUMBNAIL);
    }

    public void setThumbnail(ParseFile file) {
        put(KEY_THUMBNAIL, file);
    }

    public String getYoutubeCode() {
        return getString(KEY_YOUTUBE_CODE);
    }

    public void setYoutubeCode(String youtubeCode) {
        put(KEY_YOUTUBE_CODE, youtubeCode);
    }

    public void setMetadata(Map<String, String> metadata) {
        put(KEY_METADATA, metadata);
    }

    public Map<String , String> getMetadata() {
        return getMap(KEY_METADATA);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getObjectId());
        dest.writeString(getType());

        dest.writeParcelable(getThumbnail(), flags);
        dest.writeParcelable(getMediaFile(), flags);

        dest.writeString(getYoutubeCode());

        // A null map is written as count 0, so the reader's loop runs zero times and no pairs
        // follow.
        int size = getMetadata() != null ? getMetadata().size() : 0;
        dest.writeInt(size);

        if (size > 0) {
            for (Map.Entry<String, String> entry : getMetadata().entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    public ParseMedia() {
    }

    /**
     * Each value is read in the same order writeToParcel wrote it; changing one side alone shifts
     * and misreads every later value.
     */
    protected ParseMedia(Parcel in) {
        setObjectId(in.readString());
        setType(in.readString());

        ParseFile thumb = in.readParcelable(ParseFile.class.getClassLoader());
        setThumbnail(thumb);
        ParseFile mediaFile = in.readParcelable(ParseFile.class.getClassLoader());
        setMediaFile(mediaFile);

        setYoutubeCode(in.readString());

        Map<String, String> metadata;
        int metadataSize = in.readInt();
        // For example, metadata {"w":"640"} is written as 1, "w", "640" and read back as a
        // one-entry HashMap; a map written as null returns empty, not null.
        metadata = new HashMap<>(metadataSize);

        for (int i = 0; i < metadataSize; i++) {
            metadata.put(in.readString(), in.readString());
        }

        setMetadata(metadata);
    }

    /**
     * Android uses this to rebuild a ParseMedia from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ParseMedia> CREATOR = new Parcelable.Creator<ParseMedia>() {
        @Override
        public ParseMedia createFromParcel(Parcel source) {
            return new ParseMedia(source);
        }

        @Override
        public ParseMedia[] newArray(int size) {
            return new ParseMedia[size];
        }
    };
}
