package com.talralor.lemoncar.model.user;

import com.talralor.lemoncar.model.CarModel;
import com.talralor.lemoncar.model.ServerCalls;
import com.talralor.lemoncar.model.bean.FollowInfo;
import com.talralor.lemoncar.model.bean.UserInfo;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;
import com.talralor.znlock.library.utils.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserModelServerTest {
    private ServerCalls calls;
    private final UserModel model = UserModel.getInstance();

    @Before
    public void setUp() {
        calls = ServerCalls.start();
    }

    @Test
    public void registersWithTheIssuedCodeThenLogsInByPassword() {
        String sent = calls.ok(o -> model.sendCode("13912345678", "1", o));
        String code = sent.replaceAll(".*(\\d{6})$", "$1");
        String wrong = code.substring(0, 5) + (code.charAt(5) - '0' + 1) % 10;
        assertEquals("验证码错误", calls.fails(o -> model.register("13912345678", wrong, "secret1", "赵六", o)));

        UserInfo registered = calls.ok(o -> model.register("13912345678", code, "secret1", "赵六", o));
        CacheUtils.getInstance().put("User_Id", registered.getUserId());
        CacheUtils.getInstance().put("User_Token", registered.getToken());
        assertEquals("13912345678", calls.<UserInfo>ok(o -> model.getUserInfo(o)).getMobile());

        UserInfo detail = calls.login("13912345678", "secret1");
        assertEquals("赵六", detail.getName());
        assertEquals(1, detail.getStatus());
    }

    @Test
    public void wrongPasswordFailsWithTheStandInsMessage() {
        assertEquals("账号或密码错误", calls.fails(o -> model.passwordLogin("13800000001", "wrong", o)));
    }

    @Test
    public void followedCarShowsInTheFollowList() {
        calls.login("13800000001", "123456");
        calls.<FollowInfo>ok(o -> model.collection("C1", o));
        XsjpInfo follows = calls.ok(o -> CarModel.getInstance().getFollowList(1, "1", o));
        assertTrue(follows.getList().contains(new XsCarInfo("C1")));
        assertEquals("1", follows.getList().get(follows.getList().indexOf(new XsCarInfo("C1"))).getIsFollow());

        calls.<FollowInfo>ok(o -> model.deleteCollection("C1", o));
        XsjpInfo after = calls.ok(o -> CarModel.getInstance().getFollowList(1, "1", o));
        assertTrue(!after.getList().contains(new XsCarInfo("C1")));
    }
}
