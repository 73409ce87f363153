/*
 * Checks the okhttp3 extension's context handling: each createContext call makes a new context and
 * stores it in the static field context, and dispose sets that field to null.
 */
package com.elsarix.extension.square.okhttp3;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;

import org.junit.Test;

public class okhttp3ExtensionTest {
    @Test
    public void createContextKeepsNewContextUntilDispose() {
        okhttp3Extension extension = new okhttp3Extension();
        extension.initialize();
        FREContext first = extension.createContext("");
        // Unlike the other extensions tested here, a second call makes a new context instead of
        // returning the first.
        FREContext second = extension.createContext("");

        assertNotSame(first, second);
        assertSame(second, okhttp3Extension.context);
        // This context offers no functions at all.
        assertTrue(second.getFunctions().isEmpty());
        extension.dispose();
        assertNull(okhttp3Extension.context);
    }
}
