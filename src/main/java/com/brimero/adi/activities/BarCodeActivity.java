/*
 * Reads order_id from the intent and shows it in a formatted string. It then encodes the id as a
 * 512 by 512 QR matrix, which toBitmap turns into the image. An encoding failure is only logged,
 * and the image view keeps whatever the layout gave it.
 */
package com.brimero.adi.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimero.adi.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/*
 * Shows the order id (extra order_id) as a QR code for the delivery agent to scan, with the id as
 * text below the title.
 */
public class BarCodeActivity extends AppCompatActivity {
    private static final int CODE_SIZE = 512;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        setTitle(R.string.title_order_code);
        String orderId = getIntent().getStringExtra("order_id");
        ((TextView) findViewById(R.id.textOrderId)).setText(getString(R.string.order_code_order, orderId));
        // String.valueOf turns a missing extra into the text "null", so the encoder is never
        // handed null.
        try {
            ((ImageView) findViewById(R.id.imageOrderCode)).setImageBitmap(toBitmap(
                    new QRCodeWriter().encode(String.valueOf(orderId), BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE)));
        } catch (WriterException e) {
            Log.e(BarCodeActivity.class.getSimpleName(), e.toString());
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Fills the pixels row by row: with width 512, module (3, 2) lands at index 2 *
                // 512 + 3 = 1027. Set modules are black and the rest white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
