package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The server's config answer, with no host toggle set, becomes the config the user manager answers with. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    @Test
    public void answeredConfigBecomesHeldConfig() {
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdInitParams());
        UserManager manager = new UserManager();
        new ResponseHandler(manager).onSuccess(new JSONObject());
        List<AdConfig> answers = new ArrayList<>();
        manager.requestUserInfo(answers::add, false);
        assertTrue(answers.get(0) instanceof ApiResponse3);
        assertEquals(200, ((ApiResponse3) answers.get(0)).statusCode);
    }
}
