/*
 * Exercises the master's wallet end to end against the StubServer: unbinding and adding a bank
 * card, validating the add-card form, withdrawing within and above the balance, and limiting what
 * the amount field accepts. Each test logs in first and keeps the returned MainService, so
 * assertions can check the server's state as well as the screen. Results between screens are
 * passed by hand: the test builds the next activity from the intent the wallet started, then feeds
 * the result back with receiveResult. Server answers arrive on other threads, so every wait goes
 * through Backend.await.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannedString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.util.DecimalInputFilter;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.BankInfo;
import com.pellavan.master.service.MainService;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/** The wallet, adding a card and withdrawing, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * The logged-in service, used to read cards and withdraw records on the server without going
     * through any screen.
     */
    private MainService service;

    @Before
    public void setUp() {
        service = Backend.login();
    }

    /**
     * setText runs the field's input filters and text watchers, much as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The master's card, after unbinding any, as the wallet shows it: none. */
    private WalletActivity walletWithoutCard() throws InterruptedException {
        // The card number label is filled once the card request answers, with either a card or the
        // no-card text, so a non-empty label means the wallet has loaded.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> !text(wallet, R.id.wallet_bank_card_no).isEmpty());
        // Loops because the master may hold several cards; each pass waits until the shown card is
        // gone or replaced, so the unbind button is never clicked twice for the same card.
        while (wallet.getBankInfo() != null) {
            String unbound = wallet.getBankInfo().getBankCardNo();
            wallet.findViewById(R.id.wallet_bank_unbind).performClick();
            await(() -> wallet.getBankInfo() == null || !unbound.equals(wallet.getBankInfo().getBankCardNo()));
        }
        // Confirms on the server, not only on screen, that no card remains.
        assertTrue(service.listBankCards().blockingFirst().isEmpty());
        return wallet;
    }

    @Test
    public void aMasterWithoutCardAddsOneAndTheWalletShowsIt() throws Exception {
        WalletActivity wallet = walletWithoutCard();
        assertEquals("暂未绑定银行卡", text(wallet, R.id.wallet_bank_card_no));
        // Tapping the bank row must reveal the card panel that holds the add button.
        wallet.findViewById(R.id.wallet_bank_layout).performClick();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.wallet_bank_card_layout).getVisibility());

        wallet.findViewById(R.id.wallet_add_bank).performClick();
        ShadowActivity.IntentForResult started = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(AddBankActivity.class.getName(), started.intent.getComponent().getClassName());
        // receiveResult below finds the request by its intent, so the request code is only checked
        // here.
        assertEquals(10007, started.requestCode);

        // Built from the wallet's own intent, so any extras the wallet passes reach the form.
        AddBankActivity addBank = Robolectric.buildActivity(AddBankActivity.class, started.intent).setup().get();
        type(addBank, R.id.add_bank_name, "张建国");
        type(addBank, R.id.add_bank_id_no, "330106198501011234");
        type(addBank, R.id.add_bank_card_no, "6217000010001234567");
        addBank.findViewById(R.id.add_bank_submit).performClick();
        // The form finishes after the submit's request completes; RESULT_OK is what tells the
        // wallet to reload.
        await(addBank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addBank).getResultCode());

        // Robolectric does not carry results between separately built activities, so the form's
        // result is handed to the wallet here, which then fetches the new card.
        shadowOf(wallet).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(() -> wallet.getBankInfo() != null);
        assertEquals("6217000010001234567", text(wallet, R.id.wallet_bank_card_no));
        List<BankInfo> onServer = service.listBankCards().blockingFirst();
        // Index 0 is the new card because walletWithoutCard emptied the list first.
        assertEquals("6217000010001234567", onServer.get(0).getBankCardNo());
    }

    @Test
    public void theAddCardFormAsksForEachEmptyFieldInTurn() {
        AddBankActivity addBank = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        View submit = addBank.findViewById(R.id.add_bank_submit);
        // One toast per click, in form order (name, ID number, card number), each naming the first
        // empty field, while the form stays open.
        submit.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(addBank, R.id.add_bank_name, "张建国");
        submit.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(addBank, R.id.add_bank_id_no, "330106198501011234");
        submit.performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(!addBank.isFinishing());
    }

    private static BigDecimal balance() {
        // Reads the seed master's balance straight from the StubServer's record, bypassing the
        // app.
        return Backend.SERVER.master(Backend.PHONE).get("balance").getAsBigDecimal();
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsAcceptedAndTheBalanceFalls() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waits for both the card and the balance text before comparing; the test relies on the
        // seed master already holding a card.
        await(() -> wallet.getBankInfo() != null && !text(wallet, R.id.wallet_balance).isEmpty());
        // Compared as strings, so the number's exact formatting, such as trailing zeros, must
        // match too.
        assertEquals(Backend.SERVER.master(Backend.PHONE).get("balance").getAsString(), text(wallet, R.id.wallet_balance));
        wallet.findViewById(R.id.wallet_withdraw).performClick();
        Intent started = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());

        BigDecimal before = balance();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, started).setup().get();
        await(() -> !text(withdraw, R.id.withdraw_bank_card_no).isEmpty());
        // The withdraw screen must show the same card the wallet shows.
        assertEquals(wallet.getBankInfo().getBankCardNo(), text(withdraw, R.id.withdraw_bank_card_no));
        // Typed as 12.5, but the server is expected to keep two decimals, as the checks below on
        // 12.50 require.
        type(withdraw, R.id.withdraw_money_edit, "12.5");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        await(withdraw::isFinishing);

        // BigDecimal equality also compares scale: with a balance of 100.00 the expected value is
        // 87.50, and 87.5 would fail.
        assertEquals(before.subtract(new BigDecimal("12.50")), balance());
        // The newest record must come first, with the amount stored as the string 12.50.
        assertEquals("12.50", service.listWithdrawRecords(new HashMap<>()).blockingFirst().getItems().get(0).getAmount());
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithoutAmountIsRefused() throws Exception {
        // Built without the wallet's intent; the screen loads the card itself, and a filled label
        // means it has loaded.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        await(() -> !text(withdraw, R.id.withdraw_bank_card_no).isEmpty());
        BigDecimal before = balance();

        // An empty amount is refused at once, with no request, so no await is needed here.
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        // One more than the balance, for example 101.00 when it is 100.00.
        type(withdraw, R.id.withdraw_money_edit, before.add(BigDecimal.ONE).toPlainString());
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        // This refusal arrives asynchronously, hence the await; afterwards the screen must stay
        // open and the balance be unchanged.
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!withdraw.isFinishing());
        assertEquals(before, balance());
    }

    @Test
    public void theAmountFieldTakesATypedOverSelectionAndRefusesDigitsPastItsLimits() {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        EditText money = withdraw.findViewById(R.id.withdraw_money_edit);
        // Nine digits as the starting text.
        money.setText("123456789");
        // Replacing all nine selected digits with one 5 must leave 5, so the filter has to judge
        // the text after the replacement, not refuse because the field was full.
        money.getText().replace(0, 9, "5");
        assertEquals("5", money.getText().toString());
        // Appending nine more digits after 5 would make ten; the whole insertion is refused and 5
        // remains.
        money.getText().replace(1, 1, "234567890");
        assertEquals("5", money.getText().toString());

        // Calls the filter directly: with constructor values 100, 9 and 2 and existing text 10,
        // inserting 1 at the end would give 101 and must return an empty string. String.valueOf
        // turns a null return, which keeps the input, into the text null, so accepting and
        // refusing cannot be confused.
        assertEquals("", String.valueOf(new DecimalInputFilter(100, 9, 2).filter("1", 0, 1, new SpannedString("10"), 2, 2)));
    }
}
