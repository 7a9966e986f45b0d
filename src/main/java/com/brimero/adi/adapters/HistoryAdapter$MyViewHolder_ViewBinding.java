package com.brimero.adi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brimero.adi.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter$MyViewHolder target, View source) {
    target.imageRightArrow = butterknife.b.c_2.d(source, R.id.imageHistoryRightArrow, "field 'imageRightArrow'", ImageView.class);
    target.textHistoryDoctor = butterknife.b.c_2.d(source, R.id.textHistoryDoctor, "field 'textHistoryDoctor'", TextView.class);
    target.textHistoryDoctorValue = butterknife.b.c_2.d(source, R.id.textHistoryDoctorValue, "field 'textHistoryDoctorValue'", TextView.class);
    target.textHistoryDiagnosis = butterknife.b.c_2.d(source, R.id.textHistoryDiagnosis, "field 'textHistoryDiagnosis'", TextView.class);
    target.textHistoryDiagnosisValue = butterknife.b.c_2.d(source, R.id.textHistoryDiagnosisValue, "field 'textHistoryDiagnosisValue'", TextView.class);
    target.textHistoryDate = butterknife.b.c_2.d(source, R.id.textHistoryDate, "field 'textHistoryDate'", TextView.class);
    target.textHistoryDateValue = butterknife.b.c_2.d(source, R.id.textHistoryDateValue, "field 'textHistoryDateValue'", TextView.class);
  }
}
