package com.fenmeza.mango.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.utils.extensions.Enum;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a stored JSON object keyed by region name into a Map of Region to V, V being the map
 * type's value argument. Keys match region names ignoring case; unknown keys are skipped.
 */
public class RegionMapDeserializer<V> implements JsonDeserializer<Map<Region, V>> {

    @Override
    public Map<Region, V> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Type valueType = ((ParameterizedType) typeOfT).getActualTypeArguments()[1];
        Map<Region, V> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            Region region = Enum.convert(Region.class, entry.getKey(), true);
            if (region != null) {
                map.put(region, context.deserialize(entry.getValue(), valueType));
            }
        }
        return map;
    }
}
