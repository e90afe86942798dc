package host;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.network.BranchRemoteInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for Branch's link service (api2.branch.io), which cannot be reached here. It keeps the links
 * given to it and, when Branch opens a session for the app started from one of them, answers with that
 * link's data marked as clicked; any other start is not from a link. It is put into the app's Branch
 * through Branch's public network-layer setting, with a key for it, and taken out after the test.
 */
public final class BranchLinks extends BranchRemoteInterface {
    private final Map<String, JSONObject> links = new HashMap<>();

    public static BranchLinks install(Context context) {
        BranchLinks service = new BranchLinks();
        Branch.getAutoInstance(context, "key_test_stand_in").setBranchRemoteInterface(service);
        return service;
    }

    public static void uninstall() {
        ReflectionHelpers.callStaticMethod(Branch.class, "shutDown");
    }

    public String link(String url, JSONObject data) {
        links.put(url, data);
        return url;
    }

    @Override
    public BranchResponse doRestfulGet(String url) {
        return new BranchResponse("{}", 200);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        if (!url.endsWith("/v1/install") && !url.endsWith("/v1/open")) {
            return new BranchResponse("{}", 200);
        }
        try {
            JSONObject data = links.get(payload.optString("external_intent_uri"));
            JSONObject params = new JSONObject(data == null ? "{}" : data.toString()).put("+clicked_branch_link", data != null);
            return new BranchResponse(new JSONObject().put("session_id", "session").put("identity_id", "identity")
                    .put("device_fingerprint_id", "device").put("link", "https://dormedor.app.link/?%24identity_id=identity")
                    .put("data", params.toString()).toString(), 200);
        } catch (JSONException e) {
            throw new BranchRemoteException(400);
        }
    }
}
