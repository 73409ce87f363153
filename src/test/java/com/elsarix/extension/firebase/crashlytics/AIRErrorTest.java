/*
 * Checks that AIRError puts its id in brackets before the message: "boom" with id 5 gives "[5]
 * boom" from both getMessage and getLocalizedMessage.
 */
package com.elsarix.extension.firebase.crashlytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AIRErrorTest {
    @Test
    public void messagesCarryErrorId() {
        AIRError error = new AIRError("boom", 5);
        assertEquals("[5] boom", error.getMessage());
        assertEquals("[5] boom", error.getLocalizedMessage());
    }
}
