/*
 * Stand-in for the shop's server (the real one is not available): the shop's rules and its
 * in-memory state. The catalogue and fixed rules come from stubs/server/shop-data.json; everything
 * else (users, OTPs, carts, wish lists, addresses, orders, reward points) is computed here from
 * what the users do. Every answer is a JsonObject with "status" and "message".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.*;
import java.util.function.Function;

public class Shop {
    static final Set<String> NO_INVOICE = Set.of("Pending", "Cancel Requested", "Cancelled", "Payment Failed.");
    static final Set<String> NOT_BOOKED = Set.of("Cancelled", "Payment Failed.");

    static final class Sub { String id, name, image, parent; }
    static final class Product { String id, name, image, description, sub; boolean recommended, special; List<Var> vars = new ArrayList<>(); }
    static final class Var {
        Product p; String id, unit, display, dtype, ccText; boolean bulk; double mrp, discount, ccPrice; int stock;
        double price() { return r2(dtype.equals("P") ? mrp * (100 - discount) / 100 : dtype.equals("F") ? mrp - discount : mrp); }
        boolean cc() { return ccText != null; }
    }
    static final class Line { String id; Var v; int qty; boolean cc; Line(String id, Var v, int qty, boolean cc) { this.id = id; this.v = v; this.qty = qty; this.cc = cc; } }
    static final class User { String id, name, phone, phone2 = "", email, image; int points; List<JsonObject> rewards = new ArrayList<>(); }
    static final class Totals { double mrp, disc, gst, ship, add, redeem, fin; }
    static final class Order {
        String id, number, user, status = "Pending", payType, date, pickup, slotId, slotText; JsonObject addr; Totals t; List<Line> items; int used, earned;
    }

    private final JsonObject rules;
    private final JsonArray banners, faqs;
    private final List<JsonObject> categories = new ArrayList<>(), slots = new ArrayList<>();
    private final Map<String, Sub> subs = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Var> vars = new HashMap<>();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, JsonObject> addresses = new HashMap<>();
    private final Map<String, List<Line>> carts = new HashMap<>(), buyNow = new HashMap<>();
    private final Map<String, List<Line>> wishes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 0, orderSeq = 0;
    private String base = "http://localhost:8080";

    public Shop(Path dataFile) throws java.io.IOException {
        JsonObject d;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) { d = new Gson().fromJson(r, JsonObject.class); }
        rules = d.getAsJsonObject("rules");
        banners = d.getAsJsonArray("banners");
        faqs = d.getAsJsonArray("faqs");
        for (JsonElement e : d.getAsJsonArray("time_slots")) slots.add(e.getAsJsonObject());
        for (JsonElement e : d.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(c);
            for (JsonElement se : c.getAsJsonArray("subs")) {
                Sub s = new Sub(); JsonObject j = se.getAsJsonObject();
                s.id = s(j, "id"); s.name = s(j, "name"); s.image = s(j, "image"); s.parent = s(c, "id");
                subs.put(s.id, s);
            }
        }
        for (JsonElement e : d.getAsJsonArray("products")) {
            JsonObject j = e.getAsJsonObject(); Product p = new Product();
            p.id = s(j, "id"); p.name = s(j, "name"); p.image = s(j, "image"); p.description = s(j, "description"); p.sub = s(j, "sub");
            p.recommended = j.has("recommended") && j.get("recommended").getAsBoolean();
            p.special = j.has("today_special") && j.get("today_special").getAsBoolean();
            for (JsonElement ve : j.getAsJsonArray("variations")) {
                JsonObject vj = ve.getAsJsonObject(); Var v = new Var(); v.p = p;
                v.id = s(vj, "id"); v.unit = s(vj, "unit"); v.display = s(vj, "display_name"); v.dtype = s(vj, "discount_type");
                v.bulk = vj.has("bulk") && vj.get("bulk").getAsBoolean();
                v.mrp = vj.get("mrp").getAsDouble(); v.discount = vj.get("discount").getAsDouble(); v.stock = vj.get("stock").getAsInt();
                if (vj.has("cut_and_clean")) { JsonObject cc = vj.getAsJsonObject("cut_and_clean"); v.ccText = s(cc, "text"); v.ccPrice = cc.get("price").getAsDouble(); }
                p.vars.add(v); vars.put(v.id, v);
            }
            p.vars.sort(Comparator.comparing(v -> v.bulk)); // single units first, then bulk
            products.put(p.id, p);
        }
    }

    // ---------------------------------------------------------------- helpers
    static String s(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : ""; }
    static List<JsonObject> objs(JsonArray a) { List<JsonObject> l = new ArrayList<>(); for (JsonElement e : a) l.add(e.getAsJsonObject()); return l; }
    static double r2(double x) { return Math.round(x * 100.0) / 100.0; }
    static String money(double x) { return String.format(Locale.US, "%.2f", r2(x)); }
    static String fmt(double x) { return x == Math.rint(x) ? String.valueOf((long) x) : String.valueOf(x); }
    double rule(String k) { return rules.get(k).getAsDouble(); }

    /** Builds a JSON object from key/value pairs (String, Number, Boolean, JsonElement, or List of those). */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); for (Object x : c) a.add(el(x)); return a; }
        throw new IllegalArgumentException("not JSON: " + v);
    }
    static JsonObject ok(String msg, Object... kv) { JsonObject j = o(kv); j.addProperty("status", true); j.addProperty("message", msg); return j; }
    static JsonObject fail(String msg) { return o("status", false, "message", msg); }
    static <T> List<JsonObject> map(Collection<T> c, Function<T, JsonObject> f) { List<JsonObject> l = new ArrayList<>(); for (T t : c) l.add(f.apply(t)); return l; }

    String img(String name) { return base + "/images/" + name + ".png"; }
    String nextId() { return String.valueOf(++seq); }
    int cartCount(String user) { return carts.getOrDefault(user, List.of()).size(); }
    static String today() { return LocalDate.now().toString(); }

    /** Parses the app's unpadded "y-M-d" dates (also accepts padded ones); null when not a date. */
    static LocalDate date(String s) {
        try { return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("u-M-d")); } catch (Exception e) { return null; }
    }
    static String weekday(LocalDate d) { return d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH); }
    static int qty(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return -1; } }

    // ---------------------------------------------------------------- JSON pieces of the catalogue
    JsonObject unitJ(Var v) { return o("unit", v.unit, "display_name", v.display); }
    JsonObject priceJ(Var v) {
        double gst = r2(v.price() * rule("gst_percent") / 100);
        return o("discount_limit", "0", "discount_type", v.dtype,
                "discount_type_text", v.dtype.equals("P") ? "Percentage" : v.dtype.equals("F") ? "Flat" : "",
                "discount_full_text", v.dtype.equals("P") ? fmt(v.discount) + "%" : v.dtype.equals("F") ? "\u20B9" + fmt(v.discount) : "",
                "given_discount", (int) Math.round(v.discount), "product_price", money(v.mrp), "discount_price", money(v.price()),
                "gst_price", money(gst), "final_price", money(v.price() + gst));
    }
    JsonObject varJ(Var v) { return o("sub_product_id", v.id, "sub_product_image", img(v.p.image), "sub_product_unit", unitJ(v), "sub_product_price", priceJ(v)); }
    JsonObject detailVarJ(Var v) {
        JsonObject j = varJ(v);
        j.addProperty("stock_status", v.stock > 0 ? "instock" : "outofstock");
        j.addProperty("available_quantity", String.valueOf(v.stock));
        j.addProperty("cut_and_clean_status", v.cc() ? "Y" : "N");
        j.addProperty("cut_and_clean_text", v.cc() ? v.ccText : "");
        j.addProperty("cut_and_clean_price", money(v.cc() ? v.ccPrice : 0));
        return j;
    }
    JsonObject productJ(Product p, String key, boolean bulkOnly) {
        List<Var> vs = new ArrayList<>(); for (Var v : p.vars) if (!bulkOnly || v.bulk) vs.add(v);
        return o("product_id", p.id, "product_name", p.name, "product_image", img(p.image), "product_description", p.description, key, map(vs, this::varJ));
    }
    JsonObject addressJ(JsonObject a) {
        if (a != null) return a.deepCopy();
        JsonObject e = new JsonObject();
        for (String k : List.of("id", "name", "phone", "address1", "address2", "landmark", "city_name", "state_name", "pin_code")) e.addProperty(k, "");
        return e;
    }
    JsonObject userJ(User u) {
        return o("user_id", u.id, "user_name", u.name, "user_email", u.email, "user_phone", u.phone, "user_phone_two", u.phone2,
                "user_image", u.image != null ? base + "/uploads/" + u.image : img(s(rules, "default_user_image")), "user_type", s(rules, "user_type"));
    }

    // ---------------------------------------------------------------- money rules
    Totals totals(List<Line> lines) {
        Totals t = new Totals();
        for (Line l : lines) { t.mrp += l.v.mrp * l.qty; t.disc += (l.v.mrp - l.v.price()) * l.qty; if (l.cc && l.v.cc()) t.add += l.v.ccPrice * l.qty; }
        double goods = r2(t.mrp - t.disc);
        t.gst = r2(goods * rule("gst_percent") / 100);
        t.ship = lines.isEmpty() || goods >= rule("free_shipping_above") ? 0 : rule("shipping_charge");
        t.fin = r2(goods + t.gst + t.ship + t.add);
        return t;
    }
    int pointsFor(double amount) { return (int) Math.floor(amount / rule("reward_per_amount")) * (int) rule("reward_points"); }
    JsonObject summaryJ(Totals t) {
        return o("product_price", money(t.mrp), "discount_price", money(t.disc), "gst_price", money(t.gst),
                "shipping_charge", money(t.ship), "additional_price", money(t.add), "final_price", money(t.fin));
    }
    /** One basket line as the app's ProductDatum: unit prices in sub_product_price, unit x qty in product_payable_price. */
    JsonObject lineDatumJ(Line l) {
        double goods = l.v.price() * l.qty, gst = r2(goods * rule("gst_percent") / 100), add = l.cc && l.v.cc() ? l.v.ccPrice * l.qty : 0;
        JsonObject j = varJ(l.v);
        j.addProperty("available_quantity", String.valueOf(l.v.stock));
        j.add("product_payable_price", o("discount_limit", "0", "product_price", money(l.v.mrp * l.qty), "discount_price", money(goods),
                "gst_price", money(gst), "shipping_charge", 0, "final_price", money(goods + gst + add)));
        j.addProperty("unlock_reward", (double) pointsFor(goods + gst + add));
        return j;
    }
    JsonObject cartLineJ(Line l) {
        return o("cart_id", l.id, "cart_type", l.v.bulk ? "B" : "S", "product_id", l.v.p.id, "product_name", l.v.p.name,
                "product_image", img(l.v.p.image), "quantity", String.valueOf(l.qty), "is_check", l.cc ? "Y" : "N",
                "additional_price", money(l.cc && l.v.cc() ? l.v.ccPrice * l.qty : 0), "product_data", List.of(lineDatumJ(l)));
    }
    JsonObject cartListJ(String user, String msg) {
        List<Line> cart = carts.getOrDefault(user, List.of());
        return ok(cart.isEmpty() ? "Your cart is empty" : msg, "cart_count", cart.size(), "cart_list", map(cart, this::cartLineJ), "order_summary", summaryJ(totals(cart)));
    }

    // ---------------------------------------------------------------- in-process access (tests, operator)
    /** The last OTP sent to this phone (also printed on the console), or null. */
    public synchronized String lastOtp(String phone) { return otps.get(phone); }
    /** Sets an order's status (by order id or order number); false when there is no such order. */
    public synchronized boolean setOrderStatus(String order, String status) {
        Order o = findOrder(order); if (o == null) return false; o.status = status; return true;
    }
    public synchronized String orderStatus(String order) { Order o = findOrder(order); return o == null ? null : o.status; }
    public synchronized int rewardPoints(String userId) { User u = users.get(userId); return u == null ? 0 : u.points; }
    public synchronized byte[] upload(String name) { return uploads.get(name); }
    Order findOrder(String key) {
        if (key == null) return null;
        for (Order o : orders.values()) if (o.id.equals(key) || o.number.equalsIgnoreCase(key)) return o;
        return null;
    }

    // ---------------------------------------------------------------- the calls
    public synchronized JsonObject handle(String call, Map<String, String> p, Map<String, byte[]> files, String baseUrl) {
        base = baseUrl;
        String uid = p.getOrDefault("user_id", "");
        User u = users.get(uid);
        switch (call) {
            case "userRegistration": return register(p);
            case "userLogin": {
                User x = byPhone(p.getOrDefault("phone", ""));
                if (x == null) return fail("This mobile number is not registered. Please sign up first");
                sendOtp(x.phone);
                return ok("OTP sent to " + x.phone);
            }
            case "userVerifyOtp": {
                String phone = p.getOrDefault("phone", "").trim(), code = otps.get(phone);
                User x = byPhone(phone);
                if (x == null) return fail("This mobile number is not registered");
                if (code == null) return fail("Please request an OTP first");
                if (!code.equals(p.getOrDefault("otp", "").trim())) return fail("Invalid OTP");
                otps.remove(phone);
                return ok("OTP verified successfully", "user_data", userJ(x));
            }
            case "userDashBoard":
                return ok("Dashboard", "cart_count", cartCount(uid),
                        "banner_list", map(objs(banners), b -> o("banner_id", s(b, "id"), "banner_image", img(s(b, "image")))),
                        "category_list", map(categories, c -> o("category_id", s(c, "id"), "category_name", s(c, "name"), "image", img(s(c, "image")))),
                        "recomended_list", map(filter(x -> x.recommended), x -> productJ(x, "sub_product_details", false)),
                        "today_special", map(filter(x -> x.special), x -> productJ(x, "sub_product_details", false)));
            case "subCategoryList": {
                String cid = p.getOrDefault("category_id", "");
                List<Sub> l = new ArrayList<>(); for (Sub s : subs.values()) if (s.parent.equals(cid)) l.add(s);
                if (l.isEmpty()) return fail("No sub categories found for this category");
                return ok("Sub categories", "category_list", map(l, s -> o("category_id", s.id, "category_name", s.name, "image", img(s.image))));
            }
            case "productList": {
                String cid = p.getOrDefault("category_id", "");
                if (!cid.isEmpty() && !subs.containsKey(cid) && categories.stream().noneMatch(c -> s(c, "id").equals(cid))) return fail("Unknown category");
                List<Product> l = filter(x -> cid.isEmpty() || x.sub.equals(cid) || subs.get(x.sub).parent.equals(cid)); // no category: everything
                return ok(l.isEmpty() ? "No products found" : "Products", "cart_count", cartCount(uid), "product_list", map(l, x -> productJ(x, "product_variations", false)));
            }
            case "bulkProductList": {
                List<Product> l = filter(x -> x.vars.stream().anyMatch(v -> v.bulk));
                return ok("Bulk products", "cart_count", cartCount(uid), "product_list", map(l, x -> productJ(x, "product_variations", true)));
            }
            case "userSearch": {
                String q = p.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
                List<Product> l = q.isEmpty() ? List.of() : filter(x -> x.name.toLowerCase(Locale.ROOT).contains(q));
                return ok(l.isEmpty() ? "No products found" : "Search results", "cart_count", cartCount(uid), "product_list", map(l, x -> productJ(x, "product_variations", false)));
            }
            case "productDetails": return productDetails(p.getOrDefault("product_id", ""), uid);
            case "helpAndFaq":
                return ok("Help and FAQ", "faq_list", map(objs(faqs), f -> o("faq_question", s(f, "q"), "faq_answer", s(f, "a"))));
            case "getTimeSlot": return timeSlots(p.getOrDefault("day", ""), p.getOrDefault("date", ""));
            case "checkTimeSlot": {
                String err = slotProblem(p.getOrDefault("time_slot_id", ""), p.getOrDefault("date", ""));
                return err == null ? ok("This time slot is available for delivery") : fail(err);
            }
            case "operatorSetOrderStatus": {
                String st = p.getOrDefault("order_status", "").trim();
                if (st.isEmpty()) return fail("order_status is required");
                Order o = findOrder(p.get("order_id"));
                if (o == null) return fail("Order not found");
                o.status = st;
                return ok("Order " + o.number + " is now " + st, "order_id", o.id, "order_number", o.number, "order_status", st);
            }
        }
        if (!KNOWN_USER_CALLS.contains(call)) return fail("Unknown call: " + call);
        if (u == null) return fail("Please login to continue");
        return userCall(call, u, p, files);
    }

    static final Set<String> KNOWN_USER_CALLS = Set.of("getUserDetails", "updateUserProfile", "addToCart", "userCartList", "updateCartItem",
            "deleteCartItem", "userCartCheckOut", "userBuyNowOrder", "userBuyNowCheckOut", "userAddToWishList", "userWishList", "deleteWishList",
            "userAddress", "saveAddress", "userCartOrderPlace", "userBuyNowOrderPlace", "userReOrderPlace", "userReOrder", "userPaymentGateway",
            "userCancelOrder", "userOrderHistory", "userOrderDetails", "userDownLoadInvoice", "userRewardHistory");

    JsonObject userCall(String call, User u, Map<String, String> p, Map<String, byte[]> files) {
        String uid = u.id;
        switch (call) {
            case "getUserDetails": return ok("Profile details", "profile_data", userJ(u));
            case "updateUserProfile": return updateProfile(u, p, files);
            case "addToCart": {
                Var v = vars.get(p.getOrDefault("variation_id", ""));
                if (v == null || !v.p.id.equals(p.getOrDefault("product_id", v.p.id))) return fail("Please choose a valid product variation");
                int q = qty(p.getOrDefault("qty", "1"));
                if (q < 1) return fail("Please enter a valid quantity");
                List<Line> cart = carts.computeIfAbsent(uid, k -> new ArrayList<>());
                Line l = cart.stream().filter(x -> x.v == v).findFirst().orElse(null);
                int total = q + (l == null ? 0 : l.qty);
                if (v.stock <= 0) return fail("Sorry, this product is out of stock");
                if (total > v.stock) return fail("Sorry, only " + v.stock + " of this product available right now");
                boolean cc = "Y".equalsIgnoreCase(p.getOrDefault("is_check", "N")) && v.cc();
                if (l == null) cart.add(new Line(nextId(), v, q, cc)); else { l.qty = total; l.cc = cc; }
                return ok("Product added to cart", "cart_count", String.valueOf(cart.size()));
            }
            case "userCartList": return cartListJ(uid, "Cart list");
            case "updateCartItem": {
                Line l = cartLine(uid, p.get("cart_id"));
                if (l == null) return fail("This item is not in your cart");
                int q = qty(p.getOrDefault("qty", ""));
                if (q < 1) return fail("Please enter a valid quantity");
                if (q > l.v.stock) return fail("Sorry, only " + l.v.stock + " of this product available right now");
                l.qty = q;
                List<Line> cart = carts.get(uid);
                return ok("Cart updated", "cart_count", cart.size(), "order_summary", summaryJ(totals(cart)), "product_data", List.of(lineDatumJ(l)));
            }
            case "deleteCartItem": {
                Line l = cartLine(uid, p.get("cart_id"));
                if (l == null) return fail("This item is not in your cart");
                carts.get(uid).remove(l);
                return cartListJ(uid, "Item removed from cart");
            }
            case "userCartCheckOut": {
                List<Line> cart = carts.getOrDefault(uid, List.of());
                if (cart.isEmpty()) return fail("Your cart is empty");
                Totals t = totals(cart);
                return ok("Checkout", "address_list", addressJ(addresses.get(uid)), "cart_count", cart.size(),
                        "rewards", String.valueOf(pointsFor(t.fin)), "reward_balance", String.valueOf(u.points), "price_summary", summaryJ(t));
            }
            case "userBuyNowOrder": {
                Var v = vars.get(p.getOrDefault("variation_id", ""));
                if (v == null || !v.p.id.equals(p.getOrDefault("product_id", v.p.id))) return fail("Please choose a valid product variation");
                int q = qty(p.getOrDefault("qty", "1"));
                if (q < 1) return fail("Please enter a valid quantity");
                if (v.stock <= 0) return fail("Sorry, this product is out of stock");
                if (q > v.stock) return fail("Sorry, only " + v.stock + " of this product available right now");
                List<Line> basket = buyNow.computeIfAbsent(uid, k -> new ArrayList<>());
                basket.removeIf(x -> x.v == v);
                basket.add(new Line(nextId(), v, q, "Y".equalsIgnoreCase(p.getOrDefault("is_check", "N")) && v.cc()));
                return ok("Product ready to buy", "product_data", map(basket, this::lineDatumJ));
            }
            case "userBuyNowCheckOut": {
                List<Line> basket = buyNow.getOrDefault(uid, List.of());
                if (basket.isEmpty()) return fail("There is nothing to buy now");
                Totals t = totals(basket);
                return ok("Checkout", "address_list", addressJ(addresses.get(uid)), "cart_count", cartCount(uid),
                        "rewards", String.valueOf(pointsFor(t.fin)), "reward_balance", String.valueOf(u.points),
                        "product_view", summaryJ(t), "product_data", map(basket, this::lineDatumJ));
            }
            case "userAddToWishList": {
                Product pr = products.get(p.getOrDefault("product_id", ""));
                if (pr == null) return fail("Product not found");
                Var v = vars.get(p.getOrDefault("product_variation_id", ""));
                if (v == null || v.p != pr) v = pr.vars.get(0);
                List<Line> wl = wishes.computeIfAbsent(uid, k -> new ArrayList<>());
                for (Line w : wl) if (w.v == v) return fail("This product is already in your wish list");
                wl.add(new Line(nextId(), v, 1, false));
                return ok("Product added to wish list", "product_data", varJ(v));
            }
            case "userWishList": {
                List<Line> wl = wishes.getOrDefault(uid, List.of());
                return ok(wl.isEmpty() ? "Your wish list is empty" : "Wish list", "cart_count", cartCount(uid), "wish_list", map(wl, w -> o("wish_id", w.id,
                        "product_id", w.v.p.id, "product_name", w.v.p.name, "veriation_image", img(w.v.p.image), "product_data", varJ(w.v))));
            }
            case "deleteWishList": {
                List<Line> wl = wishes.getOrDefault(uid, new ArrayList<>());
                Line w = wl.stream().filter(x -> x.id.equals(p.get("wish_id"))).findFirst().orElse(null);
                if (w == null) return fail("This product is not in your wish list");
                wl.remove(w);
                return ok("Product removed from wish list", "product_data", varJ(w.v));
            }
            case "userAddress": {
                JsonObject a = addresses.get(uid);
                return a == null ? fail("No delivery address saved yet") : ok("Delivery address", "address_data", addressJ(a));
            }
            case "saveAddress": {
                for (String k : List.of("name", "phone", "address1", "city_name", "state_name", "pin_code"))
                    if (p.getOrDefault(k, "").trim().isEmpty()) return fail("Please enter " + k.replace('_', ' ').replace("1", ""));
                JsonObject old = addresses.get(uid), a = new JsonObject();
                a.addProperty("id", old != null ? s(old, "id") : nextId());
                for (String k : List.of("name", "phone", "address1", "address2", "landmark", "city_name", "state_name", "pin_code")) a.addProperty(k, p.getOrDefault(k, "").trim());
                addresses.put(uid, a);
                return ok(old == null ? "Address added successfully" : "Address updated successfully", "address_data", addressJ(a));
            }
            case "userCartOrderPlace": return placeOrder(u, carts.getOrDefault(uid, List.of()), carts, p);
            case "userBuyNowOrderPlace": return placeOrder(u, buyNow.getOrDefault(uid, List.of()), buyNow, p);
            case "userReOrderPlace": {
                Order old = ownOrder(u, p.get("order_id"));
                if (old == null) return fail("Order not found");
                return placeOrder(u, reLines(old), null, p);
            }
            case "userReOrder": {
                Order old = ownOrder(u, p.get("order_id"));
                if (old == null) return fail("Order not found");
                Totals t = totals(reLines(old));
                return ok("Re-order", "cart_count", cartCount(uid), "rewards", String.valueOf(pointsFor(t.fin)), "reward_balance", String.valueOf(u.points),
                        "order_history", o("order_id", old.id, "order_number", old.number, "address_data", addressJ(addresses.get(uid)),
                                "price_data_array", o("total_amount", money(t.mrp), "discount_amount", money(t.disc), "gst_amount", money(t.gst),
                                        "delivery_charge_amount", money(t.ship), "additional_price", money(t.add), "order_total_amount", money(t.fin))));
            }
            case "userPaymentGateway": {
                Order o = ownOrder(u, p.get("order_id"));
                if (o == null) return fail("Order not found");
                String st = p.getOrDefault("status", "");
                if (!o.status.equals("Pending") || !o.payType.equals("OL")) return fail("This order is not awaiting an online payment");
                if (st.equalsIgnoreCase("success")) { o.status = "Confirmed"; earn(u, o); return ok("Payment successful, your order is confirmed", "order_status", o.status); }
                if (st.equalsIgnoreCase("failed")) { // nothing was bought: stock and redeemed points go back
                    o.status = "Payment Failed.";
                    for (Line l : o.items) l.v.stock += l.qty;
                    if (o.used > 0) { u.points += o.used; u.rewards.add(o("reward_count", String.valueOf(o.used), "reward_date", today(), "reward_type", "Refunded")); }
                    return fail("Payment failed");
                }
                return fail("Unknown payment status");
            }
            case "userCancelOrder": {
                Order o = ownOrder(u, p.get("order_id"));
                if (o == null) return fail("Order not found");
                if (!o.status.equals("Pending")) return fail("Only pending orders can be cancelled");
                o.status = "Cancel Requested";
                return ok("Your cancel request has been sent");
            }
            case "userOrderHistory": {
                List<Order> l = new ArrayList<>(); for (Order o : orders.values()) if (o.user.equals(uid)) l.add(0, o);
                return ok(l.isEmpty() ? "No orders yet" : "Order history", "cart_count", cartCount(uid), "order_list", map(l, o -> o("order_id", o.id,
                        "order_number", o.number, "order_date", o.date, "delivery_date", o.pickup, "delivery_time", o.slotText,
                        "order_total_amount", money(o.t.fin), "payment_type", o.payType, "order_status", o.status)));
            }
            case "userOrderDetails": {
                Order o = ownOrder(u, p.get("order_id"));
                if (o == null) return fail("Order not found");
                JsonObject a = o.addr;
                return ok("Order details", "cart_count", cartCount(uid), "order_list", o("order_id", o.id, "order_number", o.number,
                        "order_date", o.date, "delivery_date", o.pickup, "delivery_time", o.slotText, "payment_type", o.payType, "order_status", o.status,
                        "address", o("name", s(a, "name"), "phone", s(a, "phone"), "address1", s(a, "address1"), "address2", s(a, "address2"),
                                "landmark", s(a, "landmark"), "city", s(a, "city_name"), "state", s(a, "state_name"), "pin_code", s(a, "pin_code")),
                        "price_data", o("total_amount", money(o.t.mrp), "discount_amount", money(o.t.disc + o.t.redeem), "rewards_discount", money(o.t.redeem),
                                "delivery_charge_amount", money(o.t.ship), "additional_price", money(o.t.add), "gst_amount", money(o.t.gst),
                                "final_order_total_amount", money(o.t.fin)),
                        "order_item_list", map(o.items, l -> o("product_name", l.v.p.name, "product_image", img(l.v.p.image),
                                "unit", l.v.unit + " " + l.v.display, "quantity", String.valueOf(l.qty), "price", money(l.v.price() * l.qty),
                                "additional_price", money(l.cc && l.v.cc() ? l.v.ccPrice * l.qty : 0)))));
            }
            case "userDownLoadInvoice": {
                Order o = ownOrder(u, p.get("order_id"));
                if (o == null) return fail("Order not found");
                if (NO_INVOICE.contains(o.status))
                    return o("status", false, "message", "The invoice will be available once your order is confirmed", "availabe_status", "F", "invoice", "");
                return ok("Invoice ready", "availabe_status", "T", "invoice", base + "/invoices/" + o.id + ".txt");
            }
            case "userRewardHistory": {
                List<JsonObject> l = new ArrayList<>(u.rewards); Collections.reverse(l);
                return ok(l.isEmpty() ? "No reward points yet" : "Reward history", "reward_balance", String.valueOf(u.points), "reward_history", l);
            }
        }
        return fail("Unknown call: " + call);
    }

    // ---------------------------------------------------------------- users
    User byPhone(String phone) { for (User x : users.values()) if (x.phone.equals(phone.trim())) return x; return null; }
    void sendOtp(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(phone, code);
        System.out.println("OTP for " + phone + ": " + code); // the SMS gateway's stand-in
    }
    JsonObject register(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim(), phone = p.getOrDefault("phone", "").trim(), email = p.getOrDefault("email", "").trim();
        if (name.isEmpty()) return fail("Please enter your name");
        if (!phone.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address");
        if (byPhone(phone) != null) return fail("This mobile number is already registered. Please sign in");
        User x = new User(); x.id = nextId(); x.name = name; x.phone = phone; x.email = email;
        users.put(x.id, x);
        sendOtp(phone);
        return ok("Registered successfully. OTP sent to " + phone);
    }
    JsonObject updateProfile(User u, Map<String, String> p, Map<String, byte[]> files) {
        String email = p.getOrDefault("email", "").trim(), phone = p.getOrDefault("phone", "").trim(), phone2 = p.getOrDefault("phone_two", "").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address");
        if (!phone.isEmpty()) {
            if (!phone.matches("\\d{10}")) return fail("Please enter a valid 10 digit mobile number");
            User other = byPhone(phone);
            if (other != null && other != u) return fail("This mobile number is used by another account");
            u.phone = phone;
        }
        if (!email.isEmpty()) u.email = email;
        u.phone2 = phone2;
        byte[] pic = files.get("pic_url");
        if (pic != null && pic.length > 0) {
            String fn = p.getOrDefault("pic_url.filename", "pic.png"), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "png";
            u.image = "user" + u.id + "_" + nextId() + "." + ext.replaceAll("[^a-z0-9]", "");
            uploads.put(u.image, pic);
        }
        return ok("Profile updated successfully", "user_data", userJ(u));
    }

    // ---------------------------------------------------------------- catalogue
    List<Product> filter(java.util.function.Predicate<Product> f) { List<Product> l = new ArrayList<>(); for (Product x : products.values()) if (f.test(x)) l.add(x); return l; }
    JsonObject productDetails(String id, String uid) {
        Product pr = products.get(id);
        if (pr == null) return fail("Product not found");
        List<Var> single = new ArrayList<>(), bulk = new ArrayList<>();
        for (Var v : pr.vars) (v.bulk ? bulk : single).add(v);
        List<Product> rec = filter(x -> x != pr && x.sub.equals(pr.sub));
        for (Product x : filter(x -> x != pr && x.recommended)) if (rec.size() < 4 && !rec.contains(x)) rec.add(x);
        boolean wish = wishes.getOrDefault(uid, List.of()).stream().anyMatch(w -> w.v.p == pr);
        return ok("Product details", "cart_count", cartCount(uid), "is_wish", wish,
                "product_details", o("product_id", pr.id, "product_name", pr.name, "product_image", img(pr.image), "product_description", pr.description,
                        "single_type_available", !single.isEmpty(), "bulk_type_available", !bulk.isEmpty(),
                        "sub_product_details", o("single_unit_products", map(single, this::detailVarJ), "bulk_unit_products", map(bulk, this::detailVarJ))),
                "recomended_products", map(rec, x -> productJ(x, "sub_product_details", false)));
    }

    // ---------------------------------------------------------------- delivery
    JsonObject timeSlots(String day, String dateText) {
        LocalDate d = date(dateText);
        String wd = d != null ? weekday(d) : null; // the date decides; the day name (device locale) only when the date is unreadable
        for (String w : List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")) if (wd == null && w.equalsIgnoreCase(day.trim())) wd = w;
        if (wd == null) return fail("Please choose a valid delivery date");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sl : slots) if (sl.getAsJsonArray("days").contains(new JsonPrimitive(wd))) l.add(o("time_slot_id", s(sl, "id"), "time_slot", s(sl, "time_slot")));
        return ok(l.isEmpty() ? "No delivery on " + wd : "Time slots for " + wd, "pickup_date", dateText, "day", wd, "time_list", l);
    }
    JsonObject slot(String id) { for (JsonObject sl : slots) if (s(sl, "id").equals(id)) return sl; return null; }
    /** Why this slot on this date cannot take another order, or null when it can. */
    String slotProblem(String slotId, String dateText) {
        if (slotId == null || slotId.isBlank()) return "Please select delivery time";
        if (dateText == null || dateText.isBlank()) return "Please select delivery date";
        LocalDate d = date(dateText);
        JsonObject sl = slot(slotId);
        if (d == null) return "Please choose a valid delivery date";
        if (d.isBefore(LocalDate.now())) return "Please choose a delivery date from today onwards";
        if (sl == null) return "Please choose a valid time slot";
        if (!sl.getAsJsonArray("days").contains(new JsonPrimitive(weekday(d)))) return "This time slot is not available on " + weekday(d);
        long booked = orders.values().stream().filter(o -> o.pickup.equals(d.toString()) && o.slotId.equals(slotId) && !NOT_BOOKED.contains(o.status)).count();
        if (booked >= sl.get("capacity").getAsInt()) return "Sorry, we are fully booked at this time slot. Please select another time slot";
        return null;
    }

    // ---------------------------------------------------------------- orders
    Line cartLine(String uid, String cartId) {
        for (Line l : carts.getOrDefault(uid, List.of())) if (l.id.equals(cartId)) return l;
        return null;
    }
    Order ownOrder(User u, String key) { Order o = findOrder(key); return o != null && o.user.equals(u.id) ? o : null; }
    List<Line> reLines(Order old) { List<Line> l = new ArrayList<>(); for (Line x : old.items) l.add(new Line(x.id, x.v, x.qty, x.cc)); return l; }

    JsonObject placeOrder(User u, List<Line> lines, Map<String, List<Line>> basket, Map<String, String> p) {
        String pay = p.getOrDefault("payment_type", "").trim(), addrId = p.getOrDefault("address_id", "").trim();
        JsonObject addr = addresses.get(u.id);
        if (lines.isEmpty()) return fail(basket == carts ? "Your cart is empty" : "There is nothing to order");
        if (!pay.equals("COD") && !pay.equals("OL")) return fail("Please select payment mode");
        if (addr == null || addrId.isEmpty() || !s(addr, "id").equals(addrId)) return fail("Please add delivery address");
        String slotErr = slotProblem(p.get("time_slot_id"), p.get("pickup_date"));
        if (slotErr != null) return fail(slotErr);
        for (Line l : lines) if (l.qty > l.v.stock) return fail("Sorry, only " + l.v.stock + " of " + l.v.p.name + " (" + l.v.unit + " " + l.v.display + ") available right now");
        Totals t = totals(lines);
        String day = today();
        if ("1".equals(p.get("redeem_set")) && u.points > 0) {
            int used = (int) Math.min(u.points, Math.floor(t.fin / rule("reward_point_value")));
            t.redeem = used * rule("reward_point_value");
            t.fin = r2(t.fin - t.redeem);
            u.points -= used;
            if (used > 0) u.rewards.add(o("reward_count", String.valueOf(used), "reward_date", day, "reward_type", "Redeemed"));
        }
        for (Line l : lines) l.v.stock -= l.qty;
        Order o = new Order();
        o.used = (int) (t.redeem / rule("reward_point_value")); o.earned = pointsFor(t.fin);
        if (pay.equals("COD")) earn(u, o); // online orders earn once the payment succeeds
        o.id = String.valueOf(++orderSeq); o.number = s(rules, "order_prefix") + String.format("%05d", orderSeq); o.user = u.id; o.payType = pay;
        o.date = day; o.pickup = date(p.get("pickup_date")).toString(); o.slotId = p.get("time_slot_id").trim(); o.slotText = s(slot(o.slotId), "time_slot");
        o.addr = addr.deepCopy(); o.t = t; o.items = new ArrayList<>(lines);
        orders.put(o.id, o);
        if (basket != null) basket.remove(u.id);
        return ok("Your order " + o.number + " has been placed successfully", "cart_count", cartCount(u.id), "order_history", o("order_id", o.id,
                "order_number", o.number, "customer_id", u.id, "address_details", addressJ(o.addr), "order_status", o.status, "order_submit_status", "1",
                "payment_type", pay, "order_date", o.date, "delivery_date", o.pickup, "delivery_time", o.slotText, "order_amount", money(t.mrp),
                "order_gst_amount", money(t.gst), "rewards_discount", money(t.redeem), "discount_amount", money(t.disc),
                "total_discount_amount", money(t.disc + t.redeem), "delivery_charge_amount", money(t.ship), "order_total_amount", money(t.fin),
                "additional_price", money(t.add), "reward_points", String.valueOf(o.earned)));
    }

    void earn(User u, Order o) {
        if (o.earned <= 0) return;
        u.points += o.earned;
        u.rewards.add(o("reward_count", String.valueOf(o.earned), "reward_date", today(), "reward_type", "Earned"));
    }

    /** The invoice text of an order, or null when the order has none (yet). */
    public synchronized String invoiceText(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || NO_INVOICE.contains(o.status)) return null;
        User u = users.get(o.user); JsonObject a = o.addr;
        StringBuilder b = new StringBuilder("ZENVIBEX - TAX INVOICE\n======================\n");
        b.append("Invoice for order ").append(o.number).append("\nOrder date: ").append(o.date).append("\nDelivery: ").append(o.pickup).append(", ").append(o.slotText)
                .append("\nPayment: ").append(o.payType).append("\nStatus: ").append(o.status).append("\n\nBill to: ").append(s(a, "name")).append(" (").append(s(a, "phone"))
                .append(")\n").append(s(a, "address1")).append(s(a, "address2").isEmpty() ? "" : ", " + s(a, "address2")).append(", ").append(s(a, "landmark"))
                .append("\n").append(s(a, "city_name")).append(", ").append(s(a, "state_name")).append(" - ").append(s(a, "pin_code"))
                .append("\nCustomer: ").append(u.name).append(", ").append(u.email).append("\n\nItems\n");
        for (Line l : o.items)
            b.append(String.format(Locale.US, "  %-22s %-10s %3d x %9s = %10s%s%n", l.v.p.name, l.v.unit + " " + l.v.display, l.qty, money(l.v.price()),
                    money(l.v.price() * l.qty), l.cc && l.v.cc() ? "  + " + l.v.ccText + " " + money(l.v.ccPrice * l.qty) : ""));
        Totals t = o.t;
        String[][] rows = {{"Total MRP", money(t.mrp)}, {"Discount", (t.disc > 0 ? "-" : "") + money(t.disc)}, {"GST", money(t.gst)}, {"Delivery charge", money(t.ship)},
                {"Additional (cut and clean)", money(t.add)}, {"Reward points redeemed", (t.redeem > 0 ? "-" : "") + money(t.redeem)}, {"Amount payable", money(t.fin)}};
        b.append("\n");
        for (String[] r : rows) b.append(String.format(Locale.US, "  %-28s %12s%n", r[0], r[1]));
        return b.toString();
    }
}
