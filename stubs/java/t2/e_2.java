// Stands in for kotlinx-coroutines' boolean systemProp(name, default).
package t2;

public final class e_2 {
    public static boolean y(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
