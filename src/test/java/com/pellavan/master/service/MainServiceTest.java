package com.pellavan.master.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.data.network.ApiException;
import app.util.PrefsHelper;
import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.data.entity.BankInfo;
import com.pellavan.master.data.entity.Message;
import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.data.entity.StoreInfo;
import com.pellavan.master.data.entity.UserInfo;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** The path every job takes: MainService -> MasterRepositoryImpl -> MasterApi -> the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    private MainService service;

    @Before
    public void setUp() {
        service = Backend.login();
    }

    private static ApiException failure(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ApiException) {
                return (ApiException) e.getCause();
            }
            throw e;
        }
        fail("the call succeeded");
        return null;
    }

    private static Map<String, String> page(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "20");
        map.put(key, value);
        return map;
    }

    @Test
    public void loginWithTheIssuedCodeThenReadsTheAccount() {
        UserInfo user = service.getUserInfo().blockingFirst();
        assertEquals(Backend.PHONE, user.getPhone());

        service.getVerifyCode(Backend.PHONE).blockingFirst();
        String wrong = "000000".equals(Backend.SERVER.lastCode(Backend.PHONE)) ? "111111" : "000000";
        ApiException error = failure(service.login(Backend.PHONE, wrong));
        assertEquals(400, error.getCode());
        assertFalse(error.getErrorMessage().isEmpty());
    }

    @Test
    public void withoutAValidTokenTheServerAnswers401() {
        PrefsHelper.INSTANCE.putString("token", "expired");
        assertEquals(401, failure(service.getUserInfo()).getCode());
    }

    @Test
    public void workStateIsSetOnTheServer() {
        service.loadPage(1).blockingFirst();
        assertEquals("1", service.getUserInfo().blockingFirst().getWorkStatus());
        service.loadPage(0).blockingFirst();
        assertEquals("0", Backend.SERVER.master(Backend.PHONE).get("workStatus").getAsString());
    }

    @Test
    public void ordersAreListedByStatusAndAnOpenOneCanBeGrabbedOnce() {
        BaseListInfo<ServeOrderInfo> open = service.listServeOrders(page("status", "1")).blockingFirst();
        assertFalse(open.getItems().isEmpty());
        for (ServeOrderInfo order : open.getItems()) {
            assertEquals("10", order.getStatus());
        }
        String recordNo = open.getItems().get(0).getRecordNo();
        assertEquals(recordNo, service.getServeOrderDetail(recordNo).blockingFirst().getServiceApplicatioRecordDetail().getRecordNo());

        service.deleteMessage(recordNo).blockingFirst();
        assertEquals("20", Backend.SERVER.order(recordNo).get("status").getAsString());
        boolean listed = false;
        for (ServeOrderInfo order : service.listServeOrders(page("status", "2")).blockingFirst().getItems()) {
            listed |= recordNo.equals(order.getRecordNo());
        }
        assertTrue(listed);
        assertEquals(400, failure(service.deleteMessage(recordNo)).getCode());
    }

    @Test
    public void aCardIsBoundThenWithdrawnToWithinTheBalance() {
        service.bindBankCard("6222020202020202777", "张建国", "330106198001010011").blockingFirst();
        BankInfo card = null;
        for (BankInfo bank : service.listBankCards().blockingFirst()) {
            if ("6222020202020202777".equals(bank.getBankCardNo())) {
                card = bank;
            }
        }
        String id = String.valueOf(card.getId());
        double before = Backend.SERVER.master(Backend.PHONE).get("balance").getAsDouble();

        assertEquals(400, failure(service.withdraw(id, String.valueOf(before + 1))).getCode());
        service.withdraw(id, "10.00").blockingFirst();
        assertEquals(before - 10, Backend.SERVER.master(Backend.PHONE).get("balance").getAsDouble(), 0.001);
        assertEquals("10.00", service.listWithdrawRecords(page("page", "1")).blockingFirst().getItems().get(0).getAmount());

        service.unbindBankCard(card.getBankCardNo()).blockingFirst();
        for (BankInfo bank : service.listBankCards().blockingFirst()) {
            assertNotEquals(card.getBankCardNo(), bank.getBankCardNo());
        }
    }

    @Test
    public void recordsMessagesAndStoresComeFromTheServer() {
        assertFalse(service.listConsumeRecords(page("page", "1")).blockingFirst().getItems().isEmpty());
        List<Message> messages = service.listMessages(page("messageType", "1")).blockingFirst().getItems();
        assertFalse(messages.isEmpty());
        for (Message message : messages) {
            assertEquals("1", message.getMessageType());
        }
        List<StoreInfo> stores = service.listStores("330106").blockingFirst();
        assertFalse(stores.isEmpty());
        for (StoreInfo store : stores) {
            assertEquals("330106", store.getAdCode());
        }
    }
}
