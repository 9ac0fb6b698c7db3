/*
 * Maps one row of the Parse class Vacancies onto typed accessors, each reading or writing the
 * column named by a KEY_ constant. The object is also a map cluster item, placed at its geopoint
 * and titled with its name. It travels between Android components as a Parcel that holds only some
 * of its columns. getDay takes the vacancy's own weekday schedule or falls back to its city's, so
 * queries that load a vacancy must include the city and its schedules. One shared empty instance
 * stands for no vacancy in isNullOrEmpty.
 */
package com.belrotia.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;

/**
 * Binds this subclass to the Vacancies class, which is where every KEY_ column below lives.
 */
@ParseClassName("Vacancies")
@SuppressWarnings({"WeakerAccess", "deprecation", "unused"})
public class Vacancy extends ParseObject implements Parcelable, ClusterItem {

    // Sentinel for no vacancy, compared against in isNullOrEmpty. It is one instance shared by all
    // callers, so putting data into it would change what every such check sees.
    public static final Vacancy EMPTY_VACANCY = new Vacancy();

    // Column names. The accessors, writeToParcel and CREATOR all read through these constants, so
    // changing a value points every one of them at a different column.
    public static final String KEY_LAT_LNG = "latLng";
    public static final String KEY_MINIMUM_TIME = "minimumTime";
    public static final String KEY_MAXIMUM_TIME = "maximumTime";
    public static final String KEY_PRICE_PER_HOUR = "pricePerHour";
    public static final String KEY_CITY = "city";
    public static final String KEY_NAME = "name";
    public static final String KEY_BONUS = "bonus";
    public static final String KEY_SECTORS = "sectors";
    public static final String KEY_TOLERANCE = "tolerance";
    public static final String KEY_ZIP_CODE = "zipCode";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_MAX_QUANTITY = "maxQuantity";
    public static final String KEY_QUANTITY_AVAILABLE = "quantityAvailable";
    public static final String KEY_TYPE = "type";

    // getDay does not read this flag. Its fallback to the city's schedule depends only on whether
    // the weekday column is empty.
    public static final String KEY_USE_CITY_SCHEDULERS = "useCitySchedulers";
    public static final String KEY_MONDAY = "monday";
    public static final String KEY_TUESDAY = "tuesday";
    public static final String KEY_WEDNESDAY = "wednesday";
    public static final String KEY_THURSDAY = "thursday";
    public static final String KEY_FRIDAY = "friday";
    public static final String KEY_SATURDAY = "saturday";
    public static final String KEY_SUNDAY = "sunday";
    public static final String KEY_IS_DUMPSTER = "isDumpster";
    public static final String KEY_IS_PREFERENTIAL = "isPreferential";
    public static final String KEY_DISABLED = "disabled";

    public static final String KEY_VEHICLE_TYPE = "vehicleType";
    public static final String KEY_VEHICLE_PLATE = "vehiclePlate";
    public static final String KEY_IS_BUSY = "isBusy";

    public static final String KEY_IS_HIDDEN = "isHidden";
    public static final boolean IS_HIDDEN = true;

    public static final String STANDARD_PARKING_SPOT_NAME = "Padr\u00e3o";

    // True for null, or for any vacancy that equals the shared EMPTY_VACANCY under ParseObject
    // equality.
    public static boolean isNullOrEmpty(Vacancy vacancy) {
        return vacancy == null || vacancy.equals(EMPTY_VACANCY);
    }

    @Deprecated
    public static Vacancy create(String id) {
        // Delegates to createWithoutData with this class and the id, the same call CREATOR makes
        // before it fills in columns from the parcel.
        return ParseObject.createWithoutData(Vacancy.class, id);
    }

    @Override
    public LatLng getPosition() {
        // Expects the latLng column to be loaded. If it is empty, getLatLng gives null and the
        // next line throws.
        ParseGeoPoint parseGeoPoint = getLatLng();
        return new LatLng(parseGeoPoint.getLatitude(), parseGeoPoint.getLongitude());
    }

    @Override
    public String getTitle() {
        return getString(KEY_NAME);
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public ParseGeoPoint getLatLng() {
        return getParseGeoPoint(KEY_LAT_LNG);
    }

    public void setLatLng(ParseGeoPoint latLng) {
        put(KEY_LAT_LNG, latLng);
    }

    public int getMinimumTime() {
        return getInt(KEY_MINIMUM_TIME);
    }

    public void setMinimumTime(int minimumTime) {
        put(KEY_MINIMUM_TIME, minimumTime);
    }

    public int getMaximumTime() {
        return getInt(KEY_MAXIMUM_TIME);
    }

    public void setMaximumTime(int maximumTime) {
        put(KEY_MAXIMUM_TIME, maximumTime);
    }

    public float getPricePerHour() {
        // The column is read as a double and narrowed to float, so a stored 2.55 comes back as the
        // nearest float, not the exact double. writeToParcel bypasses this and keeps the double.
        return (float) getDouble(KEY_PRICE_PER_HOUR);
    }

    public void setPricePerHour(float pricePerHour) {
        put(KEY_PRICE_PER_HOUR, pricePerHour);
    }

    public City getCity() {
        // Returns null when the city column is empty. Otherwise the column must hold a City or the
        // cast throws.
        return (City) getParseObject(KEY_CITY);
    }

    public void setCity(City city) {
        put(KEY_CITY, city);
    }

    public String getName() {
        return getString(KEY_NAME);
    }

    public void setName(String name) {
        put(KEY_NAME, name);
    }

    public int getBonus() {
        return getInt(KEY_BONUS);
    }

    public void setBonus(int bonus) {
        put(KEY_BONUS, bonus);
    }

    public int getTolerance() {
        return getInt(KEY_TOLERANCE);
    }

    public void setTolerance(int tolerance) {
        put(KEY_TOLERANCE, tolerance);
    }

    public String getZipCode() {
        return getString(KEY_ZIP_CODE);
    }

    public void setZipCode(String zipCode) {
        put(KEY_ZIP_CODE, zipCode);
    }

    public String getAddress() {
        return getString(KEY_ADDRESS);
    }

    public void setAddress(String address) {
        put(KEY_ADDRESS, address);
    }

    public int getMaxQuantity() {
        return getInt(KEY_MAX_QUANTITY);
    }

    public void setMaxQuantity(int maxQuantity) {
        put(KEY_MAX_QUANTITY, maxQuantity);
    }

    public int getQuantityAvailable() {
        return getInt(KEY_QUANTITY_AVAILABLE);
    }

    public void setQuantityAvailable(int quantityAvailable) {
        put(KEY_QUANTITY_AVAILABLE, quantityAvailable);
    }

    public Schedules getMonday() {
        return (Schedules) getParseObject(KEY_MONDAY);
    }

    public void setMonday(Schedules monday) {
        put(KEY_MONDAY, monday);
    }

    public Schedules getTuesday() {
        return (Schedules) getParseObject(KEY_TUESDAY);
    }

    public void setTuesday(Schedules tuesday) {
        put(KEY_TUESDAY, tuesday);
    }

    public Schedules getWednesday() {
        return (Schedules) getParseObject(KEY_WEDNESDAY);
    }

    public void setWednesday(Schedules wednesday) {
        put(KEY_WEDNESDAY, wednesday);
    }

    public Schedules getThursday() {
        return (Schedules) getParseObject(KEY_THURSDAY);
    }

    public void setThursday(Schedules thursday) {
        put(KEY_THURSDAY, thursday);
    }

    public Schedules getFriday() {
        return (Schedules) getParseObject(KEY_FRIDAY);
    }

    public void setFriday(Schedules friday) {
        put(KEY_FRIDAY, friday);
    }

    public Schedules getSaturday() {
        return (Schedules) getParseObject(KEY_SATURDAY);
    }

    public void setSaturday(Schedules saturday) {
        put(KEY_SATURDAY, saturday);
    }

    public Schedules getSunday() {
        return (Schedules) getParseObject(KEY_SUNDAY);
    }

    public void setSunday(Schedules sunday) {
        put(KEY_SUNDAY, sunday);
    }

    public Boolean isHidden() {
        return getBoolean(KEY_IS_HIDDEN);
    }

    public Schedules getDay(String key) {

        // Looks up the weekday schedule by column key, such as KEY_MONDAY, in the vacancy itself
        // first.
        Schedules schedule = (Schedules) getParseObject(key);
        if (schedule == null) {
            try {
                // With no schedule of its own, the vacancy uses the city's schedule for the same
                // key. So getDay(KEY_MONDAY) on a vacancy with an empty monday column returns the
                // city's monday.
                schedule = getCity().getDay(key);
            } catch (NullPointerException exception) {
                // Any NullPointerException in the fallback, such as getCity() returning null
                // because the city was not included, is rethrown as a state error that names the
                // query helper to check.
                throw new IllegalStateException("Vacancy was fetched without including the city and the Schedule. Check the VacancyQueryHelper to see what should be included when querying a Vacancy.");
            }
        }
        return schedule;
    }

    public boolean getUseCitySchedulers() {
        return getBoolean(KEY_USE_CITY_SCHEDULERS);
    }

    public void setUseCitySchedulers(boolean useCitySchedulers) {
        put(KEY_USE_CITY_SCHEDULERS, useCitySchedulers);
    }

    public boolean isBusy() {
        return getBoolean(KEY_IS_BUSY);
    }

    public void setIsBusy(boolean isBusy) {
        put(KEY_IS_BUSY, isBusy);
    }

    public String getVehicleType() {
        return getString(KEY_VEHICLE_TYPE);
    }

    public void setVehicleType(String vehicleType) {
        put(KEY_VEHICLE_TYPE, vehicleType);
    }

    public String getVehiclePlate() {
        return getString(KEY_VEHICLE_PLATE);
    }

    public void setVehiclePlate(String vehiclePlate) {
        put(KEY_VEHICLE_PLATE, vehiclePlate);
    }

    public boolean isEnabled() {
        // Stored inverted: the column holds disabled, so enabled means getBoolean reads false
        // there.
        return !getBoolean(KEY_DISABLED);
    }

    public boolean isPreferential() {
        return getBoolean(KEY_IS_PREFERENTIAL);
    }

    public String getType() {
        return getString(KEY_TYPE);
    }

    public boolean isDumpster() {
        return getBoolean(KEY_IS_DUMPSTER);
    }

    public Sectors getSector() {
        return (Sectors) getParseObject(KEY_SECTORS);
    }

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes thirteen values in a fixed order that CREATOR reads back one for one. Adding,
        // removing or reordering a write without the matching read shifts every later value.
        // Columns not written here, such as bonus, the weekday schedules, the sector and the
        // boolean flags, are absent on the copy.
        out.writeString(getObjectId());
        // Expects the location to be set; a null geopoint throws on the next line.
        ParseGeoPoint latLng = getParseGeoPoint(KEY_LAT_LNG);
        out.writeDouble(latLng.getLatitude());
        out.writeDouble(latLng.getLongitude());
        out.writeInt(getInt(KEY_MINIMUM_TIME));
        out.writeInt(getInt(KEY_MAXIMUM_TIME));
        out.writeDouble(getDouble(KEY_PRICE_PER_HOUR));
        // The city is nested as its own Parcelable with the caller's flags and is read back with
        // City's class loader.
        out.writeParcelable((City) getParseObject(KEY_CITY), flags);
        out.writeString(getString(KEY_NAME));
        out.writeInt(getInt(KEY_TOLERANCE));
        out.writeString(getString(KEY_ZIP_CODE));
        out.writeString(getString(KEY_ADDRESS));
        out.writeInt(getInt(KEY_MAX_QUANTITY));
        out.writeInt(getInt(KEY_QUANTITY_AVAILABLE));
    }

    public static final Creator<Vacancy> CREATOR = new Creator<Vacancy>() {
        @Override
        public Vacancy createFromParcel(Parcel in) {

            // Rebuilds the vacancy around the parcelled object id, then puts each column back in
            // the order writeToParcel wrote it.
            Vacancy vacancy = Vacancy.createWithoutData(Vacancy.class, in.readString());
            ParseGeoPoint latLng = new ParseGeoPoint();
            latLng.setLatitude(in.readDouble());
            latLng.setLongitude(in.readDouble());
            vacancy.put(KEY_LAT_LNG, latLng);
            vacancy.put(KEY_MINIMUM_TIME, in.readInt());
            vacancy.put(KEY_MAXIMUM_TIME, in.readInt());
            // The price is restored as the double that was written, not narrowed to float.
            vacancy.put(KEY_PRICE_PER_HOUR, in.readDouble());
            vacancy.put(KEY_CITY, in.readParcelable(City.class.getClassLoader()));
            vacancy.put(KEY_NAME, in.readString());
            vacancy.put(KEY_TOLERANCE, in.readInt());
            vacancy.put(KEY_ZIP_CODE, in.readString());
            vacancy.put(KEY_ADDRESS, in.readString());
            vacancy.put(KEY_MAX_QUANTITY, in.readInt());
            vacancy.put(KEY_QUANTITY_AVAILABLE, in.readInt());

            return vacancy;
        }

        @Override
        public Vacancy[] newArray(int size) {
            return new Vacancy[size];
        }
    };
}
