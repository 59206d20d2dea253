/*
 * Gathers stateless helpers used across the app: screen size and dp conversion from the
 * application context, status bar colour, soft keyboard control, file-type guessing from a path,
 * random and MD5 strings, and image handling. In the image helpers, getSmallBitmap first decodes
 * only the bounds, then decodes a sampled-down bitmap sized by calculateInSampleSize.
 * bitmapToString then compresses that bitmap to JPEG and returns it as Base64 text.
 * getFilePathForN copies a content Uri into a local file whose path these helpers can read.
 */
package com.belvalia.ptuser.networking;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class Methods {
    private static Methods instance;

    public static Methods getInstance() {
        if (instance == null) {
            instance = new Methods();
        }
        return instance;
    }

    private Methods() {

    }

    public int getScreenHeight() {
        // Uses the application context, so it works without an Activity; the size comes from the
        // default display's metrics.
        WindowManager wm = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        //定义DisplayMetrics 对象
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        wm.getDefaultDisplay().getMetrics(dm);
        //窗口的高度
        return dm.heightPixels;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) MyApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        //定义DisplayMetrics 对象
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        wm.getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        return dm.widthPixels;
    }

    public void setStateBarColor(Activity context) {
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色, 最好在style中设置
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flag above is added on every version, but the colour is only set from API 21,
            // where setStatusBarColor exists.
            context.getWindow().setStatusBarColor(context.getResources().getColor(R.color.black));
        }
    }

    public int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 根据文件后缀名获得对应的文件类型。
     * @param filePathName
     * @return
     */
    public String fileType(String filePathName) {
        // Matches a substring anywhere in the path, case-sensitively, in this order: "a.docx"
        // gives "doc" and "b.xlsx" gives "xls". "c.txt.pdf" gives "txt" because the text check
        // runs before the pdf one, and "D.PDF" gives an empty string.
        if (filePathName.contains(".xls") || filePathName.contains(".xlt") || filePathName.contains(".xlw") || filePathName.contains(".csv")) {
            return "xls";
        } else if (filePathName.contains(".doc")) {
            return "doc";
        } else if (filePathName.contains(".text") || filePathName.contains(".txt")) {
            return "txt";
        } else if (filePathName.contains(".ppt") || filePathName.contains(".pps")) {
            return "ppt";
        } else if (filePathName.contains(".pdf")) {
            return "pdf";

        } else {
            return "";
        }
    }

    /**
     * dp转成px
     */
    public static int dip2px(float dpValue) {
        final float scale = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * <p>
     * Description:(强制隐藏输入法键盘) <br>
     * 传递一个view
     * 参数：@param view
     */
    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            // showSoftInput acts on the view that has focus, hence the requestFocus call before
            // it.
            imm.showSoftInput(view, 0);
        }
    }

    public static String getRandomString() {
        String baseStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 12; i++) {
            // nextInt(62) yields 0 to 61, matching the 62 characters of baseStr, so every
            // character can appear; 12 picks give 62^12 possible strings.
            stringBuffer.append(baseStr.charAt(random.nextInt(62)));
        }
        return stringBuffer.toString();
    }


    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data.contains("data:image/png;base64,")){
            // The png data-URL prefix is 22 characters, so this drops it when it starts the
            // string. Base64 that fails to decode ends in the catch with a null result, as does
            // data BitmapFactory cannot read.
            base64Data = base64Data.substring(22);
        }
        Bitmap bt = null;
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            bt = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bt;
    }

    /**
     * MD5加密
     * @param password
     * @return
     */
    public static String md5(String password) {
        if (TextUtils.isEmpty(password))
            return "";

        try {
            // Null and empty input return an empty string above; getBytes uses the default
            // charset, so the digest of non-ASCII text depends on that encoding.
            byte[] hash = MessageDigest.getInstance("MD5").digest(
                    password.getBytes());
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xFF turns the signed byte into 0 to 255, and values under 16 get a
                // leading zero. Each byte thus becomes two characters (-1 gives "ff", 5 gives
                // "05"), and the result is always 32 lowercase hex digits.
                if ((b & 0xFF) < 0x10)
                    hex.append("0");
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
    解决android Uri类型转file问题
     */
    public static String getFilePathForN(Uri uri) {
        try {
            // A null cursor or one with no rows makes the following calls throw, which lands in
            // the catch and returns null.
            Cursor returnCursor = MyApplication.getContext().getContentResolver().query(uri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String name = (returnCursor.getString(nameIndex));
            // 只取文件名，防止路径穿越
            File file = new File(MyApplication.getContext().getFilesDir(), new File(name).getName());
            InputStream inputStream = MyApplication.getContext().getContentResolver().openInputStream(uri);
            // An existing file with the same display name in the files directory is overwritten.
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // Caps the buffer at 1 MiB, so a 3 MiB stream reported by available() is copied in 1
            // MiB reads; the loop ends only at -1, so the buffer size affects chunking, not how
            // much is copied.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            // available() 可能返回0，空缓冲区会导致死循环
            if (bufferSize <= 0) {
                bufferSize = 1024;
            }

            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            returnCursor.close();
            inputStream.close();
            outputStream.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 指定最大分辨率，再转为字符串
     * @param picturePath
     * @return
     */
    public static String bitmapToString(String picturePath) {
        Bitmap b = getSmallBitmap(picturePath);
        // A file that is no readable picture gives no picture text.
        if (b == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses the sampled-down bitmap at quality 40; DEFAULT Base64 inserts line breaks, so
        // the receiver has to accept wrapped text.
        b.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        Log.d("d", "压缩后的大小="+bytes.length);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String bitmapTo64String(Bitmap pic) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Same JPEG quality and Base64 form as bitmapToString, but without downscaling, so the
        // text grows with the given bitmap's size.
        pic.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        Log.d("d", "压缩后的大小="+bytes.length);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 加载头像缩小图
     *
     * @param url
     *            本地路径
     * @return
     */
    public static Bitmap getSmallBitmap(String url) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns no
        // pixels. For an unreadable file both stay -1, the sample size stays 1 and the second pass
        // returns null.
        BitmapFactory.decodeFile(url, options);
        // 计算缩放比

        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Must be reset, or the second decode would again return only the bounds.
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        return bitmap;
    }

    /**
     * 计算图片的缩放值
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1, meaning full size, when both sides fit within the target, and also when the
        // bounds pass failed and left -1.
        int inSampleSize = 1;
        // 图片超过目标宽高时才计算缩放比
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // For a 3000 x 4000 picture against 480 x 800, the width ratio rounds 6.25 to 6 and
            // the height ratio is 5, so 5 is used; the decoder rounds that down to the power of
            // two 4, giving 750 x 1000.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
