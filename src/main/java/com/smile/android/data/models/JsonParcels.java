/*
 * Carries a model through a Parcel as its JSON text, so the models that travel in Intents and
 * Bundles (User, Song, Sticker, Token...) need no hand-written field lists: writeToParcel writes
 * the JSON, and each model's CREATOR reads it back into a new instance.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Array;

public final class JsonParcels {
    public static final ObjectMapper MAPPER =
            new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonParcels() {
    }

    public static void write(Parcel dest, Object model) {
        try {
            dest.writeString(MAPPER.writeValueAsString(model));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                try {
                    return MAPPER.readValue(source.readString(), type);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
