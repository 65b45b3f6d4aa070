package com.jalneto.android.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.jalneto.android.app.exceptions.DatabaseException;
import com.jalneto.android.app.models.Offer;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ApiDatabaseHelper store = new ApiDatabaseHelper(context);

    @Test
    public void userIsSavedReadAndDeleted() {
        assertTrue(store.getUserDetails().isEmpty());
        store.addUser("Asha", "asha@mail.example", "u-1", "2026-01-05", "tok");
        HashMap<String, String> user = store.getUserDetails();
        assertEquals("Asha", user.get("name"));
        assertEquals("asha@mail.example", user.get("email"));
        assertEquals("u-1", user.get("uid"));
        assertEquals("2026-01-05", user.get("created_at"));
        assertEquals("tok", user.get("token"));
        store.deleteUser();
        assertTrue(store.getUserDetails().isEmpty());
    }

    @Test
    public void offersAreReadByNameAndAnEmptyTableThrows() throws Exception {
        store.addOffer("1", "Zeta", "z", "net", "5%", "https://z.example/?s=", "", "", "", "https://l/z.png");
        store.addOffer("2", "Alpha", "a", "net", "3%", "https://a.example/?s=", "", "", "", "https://l/a.png");
        List<Offer> offers = store.getOffers();
        assertEquals(2, offers.size());
        assertEquals("Alpha", offers.get(0).getName());
        assertEquals("https://a.example/?s=", offers.get(0).getUrl());
        assertEquals("https://l/a.png", offers.get(0).getLogo());
        assertEquals("Zeta", offers.get(1).getName());

        store.deleteOffers();
        try {
            store.getOffers();
            fail("an empty offers table must throw");
        } catch (DatabaseException expected) {
        }
    }

    @Test
    public void countOrdersCountsStatusChangesAndDeleteEmpties() {
        store.addOrder("1", "m", "t", "app", "100", "10", "Approved", "", "d");
        store.addOrder("2", "m", "t", "app", "100", "10", "Pending", "", "d");
        store.addOrder("3", "m", "t", "app", "100", "10", "Approved", "", "d");
        assertEquals(2, store.countOrders());
        store.deleteOrders();
        assertEquals(0, store.countOrders());
    }

    @Test
    public void loginFlagSurvivesANewInstance() {
        assertFalse(new SessionManager(context).isLoggedIn());
        new SessionManager(context).setLogin(true);
        assertTrue(new SessionManager(context).isLoggedIn());
        new SessionManager(context).setLogin(false);
        assertFalse(new SessionManager(context).isLoggedIn());
    }
}
