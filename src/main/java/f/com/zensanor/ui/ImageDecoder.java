package f.com.zensanor.ui;

import f.Static;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * ImageDecoder class is static class that is responsible for decoding
 * encrypted image files and return them as images.
 * 
 * it first reads the bytes of the image from the resources folder,
 * then it decrypts them using the key array and finally it creates an image
 * from the decrypted bytes.
 */
public final class ImageDecoder {
    static {
        Static.regClass(59);
    }

    private                         int              position = 0;
    private static                  byte[]           key;

    static {cinitclone();}

    /**
     * loadImage method is used to load an image from the resources folder.
     * it first reads the bytes of the image from the resources folder,
     * then it decrypts them using the key array and finally it creates an image
     * from the decrypted bytes.
     * If decoding fails, the resource is loaded directly as an image.
     *
     * @param s the name of the image to be loaded
     * @return the decrypted image, or null if it could not be loaded
     */
    public static Image loadImage(String s) {
        Image img = null;
        //(1)build the resource path of the image.
        String imgPath = "/x" + f.com.zensanor.ui.Graphics.zoomLevel + s;

        // Any read, decrypt or decode failure is swallowed so the direct load below can run. A
        // missing resource shows up here as a NullPointerException from available().
        InputStream in = "".getClass().getResourceAsStream(imgPath);
        try{
            //(2)extracting the byte array from the file on the root of resources
            DataInputStream dis = new DataInputStream(in);
            int size = dis.available();
            byte[] data = new byte[size];
            dis.readFully(data,0, size);

            //(3)Decrypts image.
            ImageDecoder id = new ImageDecoder();
            id.position = 0;
            for(int k = 0; k < data.length; k++){
                // Precedence makes this key[i] & 255 first, then XOR with the data byte, then a
                // cast back to a byte. The key repeats across the data.
                data[k] = (byte)(data[k] ^ key[id.position++]&255);
                // Wraps the key index. With a 7-byte key, data byte 7 uses key[0] again.
                if(id.position >= key.length) id.position%=key.length;
            }

            //(4)Create image from byte array.
            img = Image.createImage(data, 0 , size);

        }catch(IOException | IllegalArgumentException | NullPointerException e){/* Supress Exceptions */}
        finally{
            // Closed on every path, so no load leaves a resource stream open.
            try{ if(in != null) in.close(); }catch(IOException e){}
        }

        // The same path is tried again as a plain, undecrypted image.
        if( img == null ){
            try {
                img = Image.createImage(imgPath);
            } catch (IOException e) {
                // A resource that cannot be found or decoded either way gives null, not an
                // exception.
                return null;
            }
        }

        return img;
    }

    /**
     * cinitclone method initializes the key.
     */
    public static void cinitclone() {
        // placeholder: put the resource key here
        key = new byte[]{0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * clears method Clears all data.
     */
    public static void clears() {
        // After this, decrypting throws NullPointerException, so loadImage falls back to the
        // direct load until cinitclone runs again.
        key = null;
    }
}
