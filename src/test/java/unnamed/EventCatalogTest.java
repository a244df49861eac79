package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EventCatalogTest {

    /**
     * A volume without local sections (here it brings its own, so no fetch is needed) goes once into the list handed to
     * the callback, and the list is not added to afterwards; a JSON strategy without reserves (the hidden keys are all "")
     * reaches the listener with no volumes instead of failing on a null list.
     */
    @Test
    public void catalogListsEachVolumeOnceAndEmptyReservesStillLoad() throws Exception {
        MmkvManager.getInstance().init();
        Catalog.Volume volume = new Catalog.Volume();
        volume.setTitle("volume-1");
        volume.setSections(new ArrayList<>(List.of(new Catalog.Section())));
        List<List<Catalog.Volume>> results = new ArrayList<>();
        EventBus2.getInstance().processVolumes(new ArrayList<>(List.of(volume)), results::add);
        assertEquals(1, results.size());
        assertEquals(List.of(volume), results.get(0));

        AtomicReference<Catalog> loaded = new AtomicReference<>();
        Method onJson = AdStrategyManager.class.getDeclaredMethod("onJsonStrategyLoaded", RequestCallbacks.SuccessListener.class, JSONObject.class);
        onJson.setAccessible(true);
        onJson.invoke(AdStrategyManager.getInstance(), (RequestCallbacks.SuccessListener<Catalog>) loaded::set, new JSONObject().put("", new JSONArray()));
        assertTrue(loaded.get().getVolumes().isEmpty());
    }

    /** A listener added through the registry gets the preload manager's events, and no more once removed. */
    @Test
    public void registeredListenerReceivesPreloadEvents() {
        List<AdSourceInfo2> received = new ArrayList<>();
        Listener2<AdSourceInfo2> listener = received::add;
        EventRegistry.getInstance().addListener(listener);
        AdPreloadManager.notifyListeners(AdPreloadManager.getInstance(), null, 3);
        assertEquals(1, received.size());
        assertEquals(3, received.get(0).positionType);
        EventRegistry.getInstance().removeListener(listener);
        AdPreloadManager.notifyListeners(AdPreloadManager.getInstance(), null, 3);
        assertEquals(1, received.size());
    }
}
