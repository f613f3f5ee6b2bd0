/*
 * Both public entry points go through convertSaved. It reads the saved JSON string, finds its unit
 * from the "unit" field or from the caller's old unit, and, when that unit differs from the new
 * one, walks the "openWeatherModel" subtree converting values in place. It then writes the new
 * unit, stores the JSON, and deserializes it into a LastWeatherData. matchSavedToSetting passes no
 * old unit, so a payload without a "unit" field is left alone. onUnitChanged refreshes widgets
 * only when a converted result comes back.
 */
package com.android.launcher3.weatherapp;

import com.google.gson.JsonParser;

import app.dispatch.ThemeUtils;

import android.content.Context;

import com.android.launcher3.weatherapp.locationaddress.Constants;
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.LauncherPrefs;

/**
 * Rewrites the saved weather payload in place when the temperature unit setting changes:
 * temperatures are converted between Celsius and Fahrenheit, wind speeds between m/s and mph,
 * and the {@code unit} field is updated.
 */
public final class WeatherUnits {
    public static final WeatherUnits INSTANCE = new WeatherUnits();

    private WeatherUnits() {}

    /** Wind fields, converted between m/s and mph together with the temperature unit. */
    private static final Set<String> WIND_KEYS = SetsKt.setOf("wind_speed", "wind_gust");
    /**
     * In convert, a key from this set marks the object below it as a temperature object, whose
     * min, max, day, night, eve and morn entries are then treated as temperatures.
     */
    private static final Set<String> TEMP_KEYS = SetsKt.setOf("temp", "feels_like", "dew_point");
    private static final Set<String> TEMP_OBJECT_KEYS = SetsKt.setOf("min", "max", "day", "night", "eve", "morn");

    /** Converts the saved payload to the unit currently set, if it was saved in another one. */
    public final void matchSavedToSetting(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        convertSaved(context, null, ((LauncherPrefs) ThemeUtils.getPrefs(context)).getWeatherUnit2());
    }

    /** If the temperature unit really flipped, rewrite the cached payload and refresh the widgets. */
    public static void onUnitChanged(Context context, String oldUnit, String newUnit) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(oldUnit, "oldUnit");
        Intrinsics.checkNotNullParameter(newUnit, "newUnit");
        LastWeatherData converted = INSTANCE.convertSaved(context, oldUnit, newUnit);
        // Null means nothing was saved, the unit was already the new one or unknown, or parsing
        // failed, so the widgets are not refreshed.
        if (converted == null) {
            return;
        }
        WeatherManager.broadcastToWidgets(context, converted);
    }

    private LastWeatherData convertSaved(Context context, String oldUnit, String newUnit) {
        LauncherPrefs prefs = (LauncherPrefs) ThemeUtils.getPrefs(context);
        String saved = prefs.getLastWeatherData();
        // An empty saved string means there is nothing to convert.
        if (saved.length() == 0) {
            return null;
        }
        LastWeatherData result = null;
        try {
            JsonObject obj = JsonParser.parseString(saved).getAsJsonObject();
            JsonElement unitEl = obj.get("unit");
            JsonPrimitive unitString = null;
            if (unitEl instanceof JsonPrimitive) {
                unitString = (JsonPrimitive) unitEl;
            }
            String unit = unitString == null ? null : unitString.getAsString();
            // The stored "unit" field takes priority. The caller's old unit is used only when that
            // field is missing or not a primitive.
            if (unit == null) {
                unit = oldUnit;
            }
            if (unit == null) {
                return result;
            }
            if (unit.equals(newUnit)) {
                return result;
            }
            // Any new unit other than the Fahrenheit constant converts toward Celsius.
            boolean toFahrenheit = Intrinsics.areEqual(newUnit, Constants.KEY_WEATHER_UNIT_F_DEGREE);
            JsonElement model = obj.get("openWeatherModel");
            if (model != null) {
                WeatherUnits.INSTANCE.convert(model, toFahrenheit, false);
            }
            obj.addProperty("unit", newUnit);
            String json = obj.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            // The JSON is stored before deserialization, so if fromJson throws, the converted JSON
            // stays saved while the method returns null.
            prefs.putString2("last_weather_data_new", json);
            Gson gson = new Gson();
            TypeToken<LastWeatherData> lookupMap = TypeToken.get(LastWeatherData.class);
            JsonTreeReader in = new JsonTreeReader(obj);
            result = gson.fromJson(in, lookupMap);
        } catch (Exception ignored) {
        }
        return result;
    }

    /** Walk the model and convert temperature and wind values in place. */
    private void convert(JsonElement el, boolean toFahrenheit, boolean parentIsTempObject) {
        el.getClass();
        if (el instanceof JsonObject) {
            JsonObject obj = el.getAsJsonObject();
            // The loop runs over a snapshot list of the entries, so values can be replaced in the
            // object while iterating.
            for (Map.Entry<String, JsonElement> entry : CollectionsKt.toList(obj.entrySet())) {
                Intrinsics.checkNotNull(entry);
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                // Example: daily[0].temp.min converts because its parent key is "temp", while a
                // "min" key anywhere else stays unchanged.
                boolean isTemp = Intrinsics.areEqual(key, "temp") ? true : Intrinsics.areEqual(key, "feels_like") ? true : Intrinsics.areEqual(key, "dew_point") ? true :
                        parentIsTempObject && (Intrinsics.areEqual(key, "min") ? true : Intrinsics.areEqual(key, "max") ? true : Intrinsics.areEqual(key, "day") ? true :
                        Intrinsics.areEqual(key, "night") ? true : Intrinsics.areEqual(key, "eve") || Intrinsics.areEqual(key, "morn"));
                value.getClass();
                JsonPrimitive num = null;
                if (value instanceof JsonPrimitive) {
                    JsonPrimitive jp = value.getAsJsonPrimitive();
                    if (jp.isNumber()) {
                        num = jp;
                    }
                }
                if (num != null) {
                    double number = num.getAsDouble();
                    if (isTemp) {
                        // Example: 20 °C becomes 20*9/5+32 = 68 °F, and 68 °F becomes (68-32)*5/9
                        // = 20 °C.
                        obj.add(key, new JsonPrimitive(toFahrenheit ? number * 9 / 5 + 32 : (number - 32) * 5 / 9));
                    } else if (WIND_KEYS.contains(key)) {
                        // Example: 10 m/s becomes 22.3694 mph, and the reverse divides by the same
                        // factor.
                        obj.add(key, new JsonPrimitive(toFahrenheit ? number * 2.23694 : number / 2.23694));
                    }
                } else {
                    // Non-numeric values are walked recursively. A string or boolean primitive
                    // changes nothing, and numeric keys outside both sets, such as humidity, keep
                    // their values.
                    convert(value, toFahrenheit, TEMP_KEYS.contains(key));
                }
            }
        } else if (el instanceof JsonArray) {
            Iterator<JsonElement> it = el.getAsJsonArray().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                JsonElement v = it.next();
                // Array elements are walked with the temperature-object flag cleared, so the flag
                // does not carry from a "temp" key into an array's elements.
                WeatherUnits.INSTANCE.convert(v, toFahrenheit, false);
            }
        }
    }
}
