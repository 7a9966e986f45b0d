/*
 * Writes history items from the server into the default Realm in one transaction, choosing the
 * entity mapper by each item's type. Orders, prescriptions, appointments and hospital bills go
 * through replace, which deletes a stored row with the same id before copying the new entity in.
 * Chat info is copied in directly, and items of any other type are skipped. A single lazily
 * created instance is shared through getInstance.
 */
package com.brimero.adi.data;

import com.brimero.adi.entity.Listing;
import com.brimero.adi.mapper.AppointmentEntityMapper;
import com.brimero.adi.mapper.ChatInfoEntityMapper;
import com.brimero.adi.mapper.HospitalBillEntityMapper;
import com.brimero.adi.mapper.OrderEntityMapper;
import com.brimero.adi.mapper.PrescriptionEntityMapper;
import com.brimero.adi.models.HistoryItem;
import com.brimero.adi.models.responses.HistoryAppointementResponseItem;
import com.brimero.adi.models.responses.HistoryChatInfoResponseItem;
import com.brimero.adi.models.responses.HistoryHospitalBillsResponseItem;
import com.brimero.adi.models.responses.HistoryOrderResponseItem;
import com.brimero.adi.models.responses.HistoryPrescriptionResponseItem;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;

/** The history items kept on the device: each one stored through its mapper, one row per id. */
public class HistoryStore {
    private static HistoryStore instance;

    /**
     * synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized HistoryStore getInstance() {
        if (instance == null) {
            instance = new HistoryStore();
        }
        return instance;
    }

    public void save(ArrayList<HistoryItem> items) {
        Realm realm = Realm.getDefaultInstance();
        // One transaction covers the whole list, so other readers see the new rows only after the
        // commit below.
        realm.beginTransaction();
        for (HistoryItem item : items) {
            switch (item.getItemType()) {
                case ORDERS:
                    replace(realm, new OrderEntityMapper().toEntity((HistoryOrderResponseItem) item), item.getId());
                    break;
                case PRESCRIPTION:
                    // Unlike the order, appointment and bill mappers, this mapper is also handed
                    // the open realm.
                    replace(realm, new PrescriptionEntityMapper().toEntity((HistoryPrescriptionResponseItem) item, realm), item.getId());
                    break;
                case APPOINTMENT:
                    replace(realm, new AppointmentEntityMapper().toEntity((HistoryAppointementResponseItem) item), item.getId());
                    break;
                case CHAT_INFO:
                    // the mapper hands back the stored chat when there is one
                    realm.copyToRealm(new ChatInfoEntityMapper().toEntity((HistoryChatInfoResponseItem) item, realm));
                    break;
                case HOSPITAL_BILL:
                    replace(realm, new HospitalBillEntityMapper().toEntity((HistoryHospitalBillsResponseItem) item), item.getId());
                    break;
                default:
                    break;
            }
        }
        realm.commitTransaction();
    }

    /**
     * Matches on the id field in the default Realm and returns null when no row has that id.
     */
    public Listing findByPrescriptionId(long id) {
        return Realm.getDefaultInstance().where(Listing.class).equalTo("id", id).findFirst();
    }

    /**
     * Delete-then-copy keeps at most one row per id. The lookup uses the entity's runtime class,
     * so an order with id 5 removes only a stored order with id 5, not a bill with the same id.
     */
    private void replace(Realm realm, RealmObject entity, long id) {
        RealmObject stored = realm.where(entity.getClass()).equalTo("id", id).findFirst();
        if (stored != null) {
            stored.deleteFromRealm();
        }
        realm.copyToRealm(entity);
    }
}
