package com.talralor.lemoncar.model;

import com.talralor.lemoncar.model.bean.BidCarInfo;
import com.talralor.lemoncar.model.bean.BidMaxInfo;
import com.talralor.lemoncar.model.bean.BidResultInfo;
import com.talralor.lemoncar.model.bean.CarBrandInfo;
import com.talralor.lemoncar.model.bean.MessageInfo;
import com.talralor.lemoncar.model.bean.OCRVinInfo;
import com.talralor.lemoncar.model.bean.OrderInfo;
import com.talralor.lemoncar.model.bean.UploadFileResult;
import com.talralor.lemoncar.model.bean.WxInfo;
import com.talralor.lemoncar.model.bean.ListResult;
import com.talralor.lemoncar.model.bean.XsCarInfo;
import com.talralor.lemoncar.model.bean.XsjpInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModelServerTest {
    private ServerCalls calls;

    @Before
    public void setUp() {
        calls = ServerCalls.start();
        calls.login("13800000001", "123456");
    }

    @Test
    public void bidAboveTheCurrentPriceRaisesItAndShowsInMyBids() {
        CarModel cars = CarModel.getInstance();
        int current = calls.<BidMaxInfo>ok(o -> cars.getMaxPrice("C1", "", o)).getMaxPrice();
        assertTrue(calls.fails(o -> cars.saveBidPrice("C1", current, 0, o)).startsWith("出价金额须高于当前最高价"));

        calls.<BidResultInfo>ok(o -> cars.saveBidPrice("C1", current + 1000, 1000, o));
        BidMaxInfo after = calls.ok(o -> cars.getMaxPrice("C1", "", o));
        assertEquals(current + 1000, after.getMaxPrice());
        assertEquals(current + 1000, after.getMyPrice());
        BidCarInfo mine = calls.ok(o -> cars.getBidCarList("1", 7, 1, o));
        assertEquals("C1", mine.getList().get(0).getId());
        assertEquals(current + 1000, mine.getList().get(0).getBidFee());
    }

    @Test
    public void orderDetailMatchesItsListEntry() {
        OrderInfo list = calls.ok(o -> OrderModel.getInstance().getOrderList(1, "3", o));
        OrderInfo.OrderBean entry = list.getList().get(0);
        OrderInfo.OrderBean detail = calls.ok(o -> OrderModel.getInstance().getOrderDetail(entry.getId(), o));
        assertEquals(7, detail.getStatus());
        assertEquals(entry.getOrderNo(), detail.getOrderNo());
        assertEquals(entry.getAutoInfoName(), detail.getAutoInfoName());
    }

    @Test
    public void vinQueryReturnsTheRecordsTheDataFileHolds() {
        ListResult<WxInfo> records = calls.ok(o -> CbsModel.getInstance().getChaByVin("LSVAU2180K2123456", o));
        assertEquals(2, records.getCount());
        assertEquals("LSVAU2180K2123456", records.getList().get(0).getVin());
        assertEquals(0, calls.<ListResult<WxInfo>>ok(o -> CbsModel.getInstance().getChaByVin("LFV3A23C2J3077889", o)).getCount());
    }

    @Test
    public void uploadedFileComesBackFromItsUrlAndOcrReadsTheVinInIt() throws Exception {
        File pic = File.createTempFile("scan", ".jpg");
        Files.write(pic.toPath(), "vin LFV2A21K0G4030003".getBytes(StandardCharsets.UTF_8));
        UploadFileResult up = calls.ok(o -> CommonModel.getInstance().uploadFile(pic.getPath(), o));
        try (InputStream in = new URL(up.getUrl()).openStream()) {
            assertEquals("vin LFV2A21K0G4030003", new String(readAll(in), StandardCharsets.UTF_8));
        }
        OCRVinInfo vin = calls.ok(o -> CommonModel.getInstance().ocrVin(up.getUrl()).subscribe(o));
        assertEquals("LFV2A21K0G4030003", vin.getVin());
    }

    @Test
    public void carListFilteredByABrandHoldsOnlyThatBrand() {
        ArrayList<CarBrandInfo> brands = calls.ok(o -> FilterModel.getInstance().getBrandList(o));
        Map<String, String> filter = new HashMap<>(Collections.singletonMap("brandId", brands.get(0).getBrandId()));
        XsjpInfo cars = calls.ok(o -> CarModel.getInstance().getXsCarList(1, filter, o));
        assertEquals(1, cars.getCount());
        assertTrue(cars.getList().contains(new XsCarInfo("C1")));
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() {
        HomeModel home = HomeModel.getInstance();
        int unread = calls.<MessageInfo>ok(o -> home.getMessageCount(o)).getCount();
        MessageInfo page = calls.ok(o -> home.getMessage(1, o));
        calls.<MessageInfo.MessageBean>ok(o -> home.getMessageDetail(page.getList().get(0).getId(), o));
        assertEquals(unread - 1, calls.<MessageInfo>ok(o -> home.getMessageCount(o)).getCount());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
