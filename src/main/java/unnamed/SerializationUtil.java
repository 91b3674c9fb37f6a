/*
 * Converts Serializable objects to Base64 text through Java object streams and back. Most failures
 * are printed and come back as null.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtil {
	
	/**
	 * Returns false for null and for every type not listed, such as Long or Short.
	 */
	public static boolean isSimpleValue(Object obj) {
		return obj instanceof String ||
			obj instanceof Integer ||
			obj instanceof Float ||
			obj instanceof Byte ||
			obj instanceof Double ||
			obj instanceof Character ||
			obj instanceof Boolean;
	}
	
	public static <T extends Serializable> T deserialize(String base64) {
		// Decoding runs outside the try, so malformed Base64 throws instead of returning null.
		byte[] serialized = Base64.decode(base64, Base64.DEFAULT);
		T obj;
		ObjectInputStream istream = null;
		try {
			istream = new ObjectInputStream(new ByteArrayInputStream(serialized));
			// The cast is unchecked, so a stored object of another type fails with a
			// ClassCastException where the caller uses it, not here.
			obj = (T) istream.readObject();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			obj = null;
		} finally {
			if (istream != null) {
				try {
					istream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}
	
	public static String serialize(Serializable serializable) {
		ByteArrayOutputStream byteArrayOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		String serialized;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(serializable);
			// Flushes so buffered object data reaches the byte array before it is read.
			objectOutputStream.flush();
			// Base64.DEFAULT adds padding and line breaks, which deserialize accepts because it
			// decodes with the same flag.
			serialized = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			serialized = null;
		} finally {
			if (objectOutputStream != null) {
				try {
					objectOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return serialized;
	}
}
