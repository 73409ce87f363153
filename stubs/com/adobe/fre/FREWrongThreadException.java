package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREWrongThreadException.
 */
public class FREWrongThreadException extends Exception {
}
