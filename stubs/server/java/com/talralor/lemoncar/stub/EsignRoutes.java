// Stand-in for the e-sign SDK's server (cn.talreno, its TESeal server urls): the API-info path the SDK
// asks before signing and the upload of a file to sign (UploadHandler), answered in the SDK's own reply
// forms ({errCode, msg, ...}, {retcode, fileId}) rather than the envelope.
package com.talralor.lemoncar.stub;

import com.google.gson.JsonObject;
import com.talralor.lemoncar.stub.StubServer.Api;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class EsignRoutes {
    private EsignRoutes() {
    }

    static void add(Map<String, Api> m, Store st) {
        m.put("tgmonitor/rest/app!getAPIInfo", r -> {
            boolean ok = r.str("project_id") != null && r.str("project_secret") != null;
            JsonObject o = new JsonObject();
            o.addProperty("errCode", ok ? 0 : 1);
            o.addProperty("msg", ok ? "成功" : "project_id和project_secret不能为空");
            if (ok) {
                o.addProperty("hostIp", r.host);
                o.addProperty("hostPort", r.host.replaceAll(".*:", ""));
            }
            return new Store.Upload("apiInfo.json", "application/json;charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
        });
        m.put("esign/rest/standard-sign!uploadFile", r -> {   // saved in "signFiles" as {fileId, orderNum, fileName, suffix}
            boolean ok = r.files.containsKey("myFile") && r.str("orderNum") != null;
            JsonObject o = new JsonObject(), f = new JsonObject();
            o.addProperty("retcode", ok ? 0 : 1);
            if (ok) {
                f.addProperty("fileId", st.nextId());
                for (String k : new String[]{"orderNum", "fileName", "suffix"}) f.addProperty(k, r.p.get(k));
                st.arr("signFiles").add(f);
                o.addProperty("fileId", f.get("fileId").getAsString());
            }
            return new Store.Upload("upload.json", "application/json;charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
