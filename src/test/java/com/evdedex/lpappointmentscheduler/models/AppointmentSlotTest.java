package com.evdedex.lpappointmentscheduler.models;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AppointmentSlotTest {

    /** Slots equal by their type, id and times (their titles aside) are one slot in a set. */
    @Test
    public void slotsEqualByTheirTimesAreOneInASet() {
        Set<AppointmentSlot> slots = new HashSet<>();
        slots.add(new AppointmentSlot("visit", "7", 1000L, 2000L, "Morning", null, null));
        slots.add(new AppointmentSlot("visit", "7", 1000L, 2000L, "Morning visit", null, null));
        assertEquals(1, slots.size());
    }
}
