// Stand-in for the e-sign SDK's server (cn.talreno, its TESeal server urls): the API-info path the SDK
// asks before signing, answered in the SDK's own reply form {errCode, msg, ...} rather than the envelope.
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
    }
}
