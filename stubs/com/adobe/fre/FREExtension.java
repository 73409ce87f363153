package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREExtension: the host creates the extension, calls initialize(),
 * then createContext(type), and dispose() when it unloads it.
 */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
