package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREObject: holds a String, int or boolean. Each getter throws
 * when the value is of another type.
 */
public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public String getAsString() {
        return (String) value;
    }

    public int getAsInt() {
        return (Integer) value;
    }

    public boolean getAsBool() {
        return (Boolean) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
