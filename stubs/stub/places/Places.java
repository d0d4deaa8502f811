// Stand-in for AMap's place server and the phone's position (neither can be had): the places are
// the backend stand-in's records that have a name and numeric "lat"/"lng" (fishing fields, shops ..),
// with their "address", "province", "city", "district" and "adcode" fields; the phone stands at the
// system property syrinor.location ("lat,lng", default near the start data's places in Changsha).
package stub.places;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stub.backend.Backend;

public final class Places {
    public static final String PROPERTY = "syrinor.location";
    private static final String HERE = "28.197,112.963";

    public static final class Place {
        public final String name, address, province, city, district, adcode;
        public final double lat, lng;

        Place(JsonObject r, double lat, double lng) {
            name = field(r, "name");
            address = field(r, "address");
            province = field(r, "province");
            city = field(r, "city");
            district = field(r, "district");
            adcode = field(r, "adcode");
            this.lat = lat;
            this.lng = lng;
        }

        /** Province, city, district and address, as an address line reads. */
        public String formatted() { return province + city + district + address; }
    }

    private Places() {}

    /** The phone's position: {lat, lng}. */
    public static double[] here() {
        String[] ll = System.getProperty(PROPERTY, HERE).split(",");
        return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
    }

    private static List<Place> all() {
        List<Place> out = new ArrayList<>();
        for (JsonObject r : Backend.records()) {
            if (field(r, "name").isEmpty()) continue;
            try {
                out.add(new Place(r, Double.parseDouble(field(r, "lat")), Double.parseDouble(field(r, "lng"))));
            } catch (NumberFormatException e) {
                // no position: not a place
            }
        }
        return out;
    }

    /** The place nearest to the point, or null when the data has none. */
    public static Place nearest(double lat, double lng) {
        List<Place> l = all();
        sortByDistance(l, lat, lng);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * The places whose name or address holds every word of {@code words} (all places for none), in
     * {@code city} (a name or adcode; empty: anywhere).
     */
    public static List<Place> find(String words, String city) {
        List<Place> out = new ArrayList<>();
        String[] ws = words == null ? new String[0] : words.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (Place p : all()) {
            if (city != null && !city.isEmpty() && !p.city.contains(city) && !p.adcode.equals(city)) continue;
            String text = (p.name + " " + p.address).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : ws) all &= text.contains(w);
            if (all) out.add(p);
        }
        return out;
    }

    public static void sortByDistance(List<Place> l, double lat, double lng) {
        l.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String field(JsonObject r, String name) {
        JsonElement e = r.get(name);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
