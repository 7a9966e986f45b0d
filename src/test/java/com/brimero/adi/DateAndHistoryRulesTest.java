/*
 * Fixes what DateUtils and the history mappers produce under a known time zone. Before each test
 * the default zone is set to Asia/Kolkata (UTC+5:30), and afterwards the earlier zone is put back,
 * so local day boundaries and displayed times are predictable. The checks cover day boundaries
 * sent in GMT, the order in which parse formats are tried, HistoryEntry date keys and an order
 * item's round trip through the entity and response mappers. They also check that stored chats are
 * reused and that medication ids continue after the highest one stored.
 */
package com.brimero.adi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brimero.adi.Utility.DateUtils;
import com.brimero.adi.entity.ChatInfoEntity;
import com.brimero.adi.entity.Listing;
import com.brimero.adi.entity.MedicationEntity;
import com.brimero.adi.entity.OrderEntity;
import com.brimero.adi.history.HistoryEntry;
import com.brimero.adi.mapper.ChatInfoEntityMapper;
import com.brimero.adi.mapper.ChatInfoResponseMapper;
import com.brimero.adi.mapper.OrderEntityMapper;
import com.brimero.adi.mapper.OrderResponseMapper;
import com.brimero.adi.mapper.PrescriptionEntityMapper;
import com.brimero.adi.models.responses.HistoryChatInfoResponseItem;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;
import com.brimero.adi.models.responses.HistoryPrescriptionResponseItem;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import io.realm.Realm;

/** The date rules and the history page mappings that the history, booking and order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateAndHistoryRulesTest {
    /**
     * Holds the default zone from before the test so that restoreZone can put it back for the
     * classes that run later in the same JVM.
     */
    private TimeZone zone;

    @Before
    public void indiaTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void dayBoundariesAreLocalDaysPrintedInGmt() {
        // a booking day is asked for as local midnight to 23:59:59, sent in GMT
        assertEquals("2026-03-04T18:30:00.000Z", DateUtils.startOfDay(DateUtils.createDate(2026, Calendar.MARCH, 5)));
        // Local 23:59:59 minus 5:30 is 18:29:59 GMT on the same calendar day, and the milliseconds
        // stay at zero.
        assertEquals("2026-03-05T18:29:59.000Z", DateUtils.endOfDay(DateUtils.createDate(2026, Calendar.MARCH, 5)));
        // A bare yyyy-MM-dd is read as local midnight, the same as startOfDay. Text in any other
        // form gives an empty string, not null.
        assertEquals("2026-03-04T18:30:00.000Z", DateUtils.toIsoTimestamp("2026-03-05"));
        assertEquals("", DateUtils.toIsoTimestamp("5 March"));
    }

    @Test
    public void parsingTriesMillisThenSecondsThenDateOnly() {
        // A time without milliseconds gives the same instant as one with them, so the seconds-only
        // format is tried after the millisecond format fails.
        assertEquals(DateUtils.parseDate("2026-03-05T10:00:00.000Z"), DateUtils.parseDate("2026-03-05T10:00:00Z"));
        // Here a date-only string comes back as GMT midnight, whereas toIsoTimestamp reads it as
        // local midnight.
        assertEquals("2026-03-05T00:00:00.000Z", DateUtils.formatIso(DateUtils.parseDate("2026-03-05")));
        assertNull(DateUtils.parseDate("yesterday"));
        // shown in local time: 20:00 GMT is 01:30 the next day in India
        assertEquals("01:30 AM", DateUtils.formatTime("2026-03-05T20:00:00.000Z"));
        // 20:00 GMT plus 5:30 is 01:30 on the next local day, so the normalised date moves forward
        // by one day.
        assertEquals("2026-03-06", DateUtils.normalizeDate("2026-03-05T20:00:00.000Z"));
        assertEquals("", DateUtils.normalizeDate("not a date"));
    }

    @Test
    public void historyEntryDateKeys() {
        HistoryEntry entry = new HistoryEntry();
        entry.setDate(new GregorianCalendar(2026, Calendar.JANUARY, 1));
        assertEquals("2026-01-01", entry.formatDate(0));
        // formatDate(n) gives the key n days before the entry's date: three days before the first
        // of January falls in the year before.
        assertEquals("2025-12-31", entry.formatDate(3));
    }

    @Test
    public void orderPageItemSurvivesTheStore() {
        HistoryOrderResponseItem item = new Gson().fromJson("{customer_order_id:'42', order_status:'Ordered',"
                + " pharmacy_name:'City Pharmacy', created_date:'2026-03-05T20:00:00.000Z', agent_id:'0', date:'2026-03-05'}",
                HistoryOrderResponseItem.class);
        OrderEntity entity = new OrderEntityMapper().toEntity(item);
        HistoryOrderResponseItem back = new OrderResponseMapper().toResponse(entity);
        // The string id '42' comes back as an int, and the pharmacy name comes back as the title.
        assertEquals(42, back.getId());
        assertEquals("Ordered", back.getOrder_status());
        assertEquals("City Pharmacy", back.getTitle());
        assertEquals("2026-03-05T20:00:00.000Z", back.getCreated_date());
        // The date is taken from created_date in local time rather than from the item's own date
        // field: 20:00 GMT is already the next day in India.
        assertEquals("2026-03-06", back.getDate());
    }

    @Test
    public void storedIdsContinueAfterTheHighest() {
        // Realm is initialised with the application before the default instance is opened.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        Gson gson = new Gson();
        HistoryChatInfoResponseItem chat = gson.fromJson("{chatid:'7', created_at:'2026-03-05T10:00:00.000Z',"
                + " chat:[{text:'I have a fever', direction:'right'}, {text:'Since when?', direction:'left'}]}",
                HistoryChatInfoResponseItem.class);
        ChatInfoEntityMapper chatMapper = new ChatInfoEntityMapper();
        realm.beginTransaction();
        ChatInfoEntity stored = realm.copyToRealm(chatMapper.toEntity(chat, realm));
        realm.commitTransaction();
        // This is an identity check. Mapping the stored chat a second time returns the managed
        // object already in Realm, not a new copy.
        assertTrue(stored == chatMapper.toEntity(chat, realm));
        HistoryChatInfoResponseItem shown = new ChatInfoResponseMapper().toResponse(stored);
        // The text of the first chat message becomes the title.
        assertEquals("I have a fever", shown.getTitle());
        assertEquals(7, shown.getId());

        HistoryPrescriptionResponseItem prescription = gson.fromJson("{prescription_id:'3', doctor_id:'919800000001',"
                + " generation_date:'2026-03-05T10:00:00.000Z', doctorInfo:{display_name:'Dr Rao'}, medications:[{medicine_name:'Paracetamol', frequency:'1010'}]}",
                HistoryPrescriptionResponseItem.class);
        PrescriptionEntityMapper prescriptionMapper = new PrescriptionEntityMapper();
        realm.beginTransaction();
        realm.copyToRealm(prescriptionMapper.toEntity(prescription, realm));
        realm.commitTransaction();
        // The prescription is mapped a second time only after the first copy is committed, so the
        // numbering can see the id already stored.
        Listing second = prescriptionMapper.toEntity(prescription, realm);
        realm.beginTransaction();
        realm.copyToRealm(second);
        realm.commitTransaction();
        // Each mapping carries one medication. The first copy gets id 1 and the second continues
        // at 2, so the maximum is 2.
        assertEquals(2, realm.where(MedicationEntity.class).max("id").intValue());
        assertEquals("Paracetamol", second.getTags().get(0).getMedicineName());
    }
}
