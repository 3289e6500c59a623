/*
 * Turns image files or bitmaps into encoded byte arrays. getCompressByte picks a decode sample
 * size from the file's size in 400 KB steps and passes it to compressBitmap. compressBitmap
 * decodes the image at that reduced resolution, re-encodes it as full-quality JPEG and recycles
 * the bitmap. The other two methods encode a bitmap that is already decoded, as JPEG or as PNG.
 */
package tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapUtils {
    /**
     * 图片压缩
     */
    private final static int sizeKB = 400;//图片大小 400K
    //依据图片大小计算采样率并返回压缩后的字节
    public static byte[] getCompressByte(String filePath) {
        LogUtils.d("filePath" + filePath);
        //计算出图片大小占几个400K
        File file = new File(filePath);
        // A missing file reports length 0, so it reaches compressBitmap with sample size 1 and
        // ends as null when decoding fails.
        long size = file.length();
        LogUtils.d("size" + size);
        long kb = size / 1024;
        LogUtils.d("kb" + kb);
        // Integer kilobytes are divided by 400 and then truncated. A 1,000 KB file gives 2.5 and
        // sample size 2, while anything under 400 KB gives 0, which is later raised to 1.
        double d = kb / 400.0;
        LogUtils.d("d" + d);
        //返回压缩后的字节
        return compressBitmap(filePath, (int) d);
    }

    /**
     * 按指定质量压缩为JPEG
     *
     * @param bmp     图片本体
     * @param options 压缩质量
     * @return 压缩后的图片字节，bmp为null时返回null
     */
    public static byte[] compressImageToFile(Bitmap bmp, int options) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bmp == null) {
            LogUtils.d("bmp == null");
            return null;
        } else {
            // The quality value runs from 0 to 100; lower values give smaller, lossier output.
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        return baos.toByteArray();
    }

    /**
     * 按采样率读取图片并压缩为JPEG字节
     *
     * @param sampleSize inSampleSize的数值, 小于1时按1处理
     */
    public static byte[] compressBitmap(String filePath, int sampleSize) {
        // Values below 1 would not shrink the image, so they are pinned to 1, which means full
        // resolution.
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            LogUtils.d("bitmap == null");
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Size reduction comes only from the sampling above; quality 100 keeps JPEG loss minimal.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        Utils.Logs(bitmapByte.length);
        // The bytes have already been copied out, so recycling frees the pixel memory; the bitmap
        // must not be used after this.
        bitmap.recycle();
        return bitmapByte;
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
