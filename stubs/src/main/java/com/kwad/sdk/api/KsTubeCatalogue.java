package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The dramas the stand-in's tube pages list: the catalogue in dramas.json (stubs/src/main/resources). */
final class KsTubeCatalogue {

    private static List<KSTubeChannelData> tubes;

    private KsTubeCatalogue() {
    }

    static synchronized List<KSTubeChannelData> tubes() {
        if (tubes == null) {
            tubes = new ArrayList<>();
            try (InputStream in = KsTubeCatalogue.class.getResourceAsStream("/dramas.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    KSTubeChannelData t = new KSTubeChannelData();
                    t.tubeId = o.getLong("id");
                    t.tubeName = o.optString("title");
                    t.coverUrl = o.optString("cover");
                    t.totalEpisodeCount = o.optInt("total");
                    t.isFinished = o.optInt("status") == 1;
                    t.authorName = o.optString("scriptAuthor");
                    tubes.add(t);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /dramas.json", e);
            }
        }
        return tubes;
    }
}
