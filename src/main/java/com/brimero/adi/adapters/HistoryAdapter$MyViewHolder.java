/*
 * Holds seven view references for a history row: a right-arrow image plus label and value text
 * pairs for doctor, diagnosis and date. The matching binding class fills them.
 */
package com.brimero.adi.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimero.adi.R;

public class HistoryAdapter$MyViewHolder {

  /**
   * The field name differs from its id, imageHistoryRightArrow.
   */
  @BindView(R.id.imageHistoryRightArrow)
  ImageView imageRightArrow;

  @BindView(R.id.textHistoryDoctor)
  TextView textHistoryDoctor;

  @BindView(R.id.textHistoryDoctorValue)
  TextView textHistoryDoctorValue;

  @BindView(R.id.textHistoryDiagnosis)
  TextView textHistoryDiagnosis;

  @BindView(R.id.textHistoryDiagnosisValue)
  TextView textHistoryDiagnosisValue;

  @BindView(R.id.textHistoryDate)
  TextView textHistoryDate;

  @BindView(R.id.textHistoryDateValue)
  TextView textHistoryDateValue;
}
