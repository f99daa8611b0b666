/*
 * Retrofit converter factory whose Gson reads TTWZResponse bodies through a custom deserializer.
 * Every other type gets Gson's default handling. create wires the deserializer into a
 * GsonConverterFactory, and responseBodyConverter delegates to it.
 */
package com.qualerix.businessmodel.http.ttwz;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 基于Gson的Retrofit转换器，把返回报文解析为TTWZResponse
 *
 */
public final class MyGsonConverterFactory extends Converter.Factory {

    /**
     * registerTypeHierarchyAdapter matches TTWZResponse and its subclasses under any type
     * argument, so both raw and parameterized forms use the deserializer.
     */
    public static MyGsonConverterFactory create() {
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(TTWZResponse.class, new TTWZResponseDeserializer())
                .create();
        return new MyGsonConverterFactory(GsonConverterFactory.create(gson));
    }

    private final GsonConverterFactory gsonConverterFactory;

    private MyGsonConverterFactory(GsonConverterFactory gsonConverterFactory) {
        this.gsonConverterFactory = gsonConverterFactory;
    }

    /**
     * Only response bodies are overridden. Request conversion keeps Converter.Factory's default of
     * null, so Retrofit asks other factories.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

    /**
     * Reads code and msg, and keeps data as JSON text: an object or array as written, a JSON
     * string as its value, and a missing or null data as null. A body that is not a JSON object
     * fails with JsonParseException, which ExceptionHandle reports as a parse error.
     */
    private static class TTWZResponseDeserializer implements JsonDeserializer<TTWZResponse> {
        @Override
        public TTWZResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            if (json == null || !json.isJsonObject()) {
                throw new JsonParseException("response is not a JSON object");
            }
            JsonObject object = json.getAsJsonObject();
            // A missing or null code stays 0, not the success value 1, so such a body reads as
            // failure.
            int code = 0;
            JsonElement codeElement = object.get("code");
            if (codeElement != null && !codeElement.isJsonNull()) {
                try {
                    // Numeric text is accepted, so "1" gives 1. An object, array or non-numeric
                    // text throws and is rewrapped.
                    code = codeElement.getAsInt();
                } catch (RuntimeException e) {
                    throw new JsonParseException("bad code: " + codeElement, e);
                }
            }
            JsonElement msgElement = object.get("msg");
            // A primitive becomes its text, so 5 gives "5". An object or array becomes its JSON
            // text.
            String msg = msgElement == null || msgElement.isJsonNull() ? null
                    : msgElement.isJsonPrimitive() ? msgElement.getAsString() : msgElement.toString();
            JsonElement dataElement = object.get("data");
            String data;
            if (dataElement == null || dataElement.isJsonNull()) {
                data = null;
            } else if (dataElement.isJsonPrimitive() && dataElement.getAsJsonPrimitive().isString()) {
                data = dataElement.getAsString();
            } else {
                data = dataElement.toString();
            }
            return new TTWZResponse(code, msg, data);
        }
    }
}
