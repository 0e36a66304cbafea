/*
 * Static helpers for reading and writing files: plain text, Java-serialized objects and XML parsed
 * into a DOM, plus listing, deleting and creating files and directories. Methods that open files
 * catch any exception and report failure as false or null rather than throwing. Object lists use
 * their own layout, an int count followed by that many serialized objects, which saveObjectsToFile
 * writes and readObjectsFromFile reads, so the two must change together. The listing helpers and
 * deleteFile all get directory contents through listContentOfDirectory.
 */
package de.brarator.edaphobase.selectivelistbrowser.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class SimpleFileOperations {
	
	/**
	 * Locations that getStandardDirectory turns into a File, mostly from system properties.
	 */
	public enum StandardDirectory {
		application, java, temp, userHome, userWork
	}

	/** The folders that hold the data folder: the working directory, as SLBFrame uses. */
	public static final String[] EDAPHOBASE_FOLDERS = { System.getProperty("user.dir") };
	
	

	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private SimpleFileOperations() {}
	

	/**
	 * FileWriter uses the platform default charset; add true appends to the end, false replaces
	 * the contents, and any exception yields false.
	 */
	static boolean saveTextToFile(File file, String text, boolean add) {
		
		try {
			Writer fw = new FileWriter(file, add);
			fw.write(text);
			fw.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Stores one object in Java serialization form for readObjectFromFile; a non-serializable
	 * object or an I/O error gives false.
	 */
	static boolean saveObjectToFile(File file, Object object, boolean add) {
		
		try {
			FileOutputStream fos = new FileOutputStream(file, add);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(object);
			oos.close();
			fos.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * With add true and a readable list already saved, for example 3 old and 2 new objects, the
	 * file is rewritten whole with count 5 and all five objects; when nothing can be read, the
	 * list is written with the add flag as given.
	 */
	static boolean saveObjectsToFile(File file, List<?> objects, boolean add) {
		
		try {
			// the file holds one count for all its objects: added ones are written with the old ones
			List<?> saved = add ? readObjectsFromFile(file) : null;
			if (saved != null) {
				List<Object> all = new ArrayList<>(saved);
				all.addAll(objects);
				objects = all;
				// Cleared so the merged list overwrites the file instead of following the old
				// contents.
				add = false;
			}
			FileOutputStream fos = new FileOutputStream(file, add);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeInt(objects.size());
			for (Object object:objects) {
				oos.writeObject(object);
			}
			oos.close();
			fos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Writes nothing and always reports failure.
	 */
	@Deprecated
	static boolean saveXMLToFile(File file, Document xml) {
		return false;
	}

	/**
	 * Reads char by char with the default charset; a missing path or a directory gives null, as
	 * does any read error.
	 */
	static String readTextFromFile(File file) {
		
		try {
			if (file.exists() && file.isFile()) {
				StringBuilder text = new StringBuilder();
				Reader reader = new FileReader(file);
				int c;
				while((c = reader.read()) != -1) {
					text.append((char)c);
				}
				reader.close();
				return text.toString();
			} else return null;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Splits on the platform separator, which String.split reads as a regex; trailing empty
	 * strings are dropped, so "a\nb\n" on Unix gives [a, b]. The list from Arrays.asList has a
	 * fixed size.
	 */
	static List<String> readTextLinesFromFile(File file) {
		String seperator = getLineSeperator();
		String text = readTextFromFile(file);
		if (text != null) return Arrays.asList(text.split(seperator));
		else return null;
	}
	
	/**
	 * Reads the leading count, then exactly that many objects; a missing file, a file with fewer
	 * objects than its count, or an unknown class gives null.
	 */
	public static List<?> readObjectsFromFile(File file) {
		try {
			if (file.exists() && file.isFile()) {
				List<Object> result = new ArrayList<>();
				InputStream in = new FileInputStream(file);
				ObjectInputStream ois = new ObjectInputStream(in);
				int size = ois.readInt();
				for (int i = 0; i < size; i++) {
					result.add(ois.readObject());
				}
				ois.close();
				in.close();
				return result;
			} else return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * No existence check here: a missing file ends in the catch and gives null, which cannot be
	 * told apart from a stored null.
	 */
	public static Object readObjectFromFile(File file) {
		try { 
			InputStream in = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(in);
			Object result = ois.readObject();
			ois.close();
			in.close();
			return result;
			} catch (Exception e) {
				return null;
			}
	}
	
	/**
	 * Returns the parsed DOM, or null for a missing path, a directory or a parse error.
	 */
	static Document readXMLFromFile(File file) {
		
		try {
			if (file.exists() && file.isFile()) {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// do not resolve external entities or DTDs
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				factory.setExpandEntityReferences(false);
				DocumentBuilder builder = factory.newDocumentBuilder();
				return builder.parse(file);
			} else return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * The application case maps to an empty path, the others to the matching system property.
	 */
	static File getStandardDirectory(StandardDirectory directory) {
		
		String dir = "";
		
		switch (directory) {
		case application:
			dir = ""; // how can that be achieved?
			break;
		case java:
			dir = System.getProperty("java.home");
			break;
		case temp:
			dir = System.getProperty("java.io.tmpdir");
			break;
		case userHome:
			dir = System.getProperty("user.home");
			break;
		case userWork:
			dir = System.getProperty("user.dir");
			break;
		default: return null;
		}
		
		return new File(dir);
	}
	
	/**
	 * Keeps only regular files; because listContentOfDirectory falls back to the parent, a file
	 * path lists its siblings.
	 */
	static List<File> listFilesOfDirectory(File directory) {
		
		List<File> all = listContentOfDirectory(directory);
		
		if (all == null) return null;
		
		else {
			List<File> files = new ArrayList<>();
			
			for (File file : all) {
				if (file.isFile()) files.add(file);
			}
			
			return files;
		}
	}
	
	/**
	 * Same filter as listFilesOfDirectory but keeps directories; null from the listing passes
	 * through.
	 */
	static List<File> listDirectoriesOfDirectory(File directory) {
		
		List<File> all = listContentOfDirectory(directory);
		
		if (all == null) return null;
		
		else {
			List<File> files = new ArrayList<>();
			
			for (File file : all) {
				if (file.isDirectory()) files.add(file);
			}
			
			return files;
		}
	}
	
	
	/**
	 * A path that is a file or unreadable recurses to its parent when that is readable, so
	 * /a/b.txt lists /a.
	 */
	static List<File> listContentOfDirectory(File directory) {
		
		if (directory.exists()) {
			if (directory.isDirectory() && directory.canRead()) return Arrays.asList(directory.listFiles());
			else if (directory.getParentFile() != null && directory.getParentFile().canRead()) return listContentOfDirectory(directory.getParentFile());
			else return null;
		} else return null;
	}
	
	/**
	 * Deletes contents depth-first before the directory itself, since File.delete fails on a
	 * non-empty directory; results of inner deletions are ignored.
	 */
	static boolean deleteFile(File file) {
		
		if (file.exists()) {
			try {
				if (file.isDirectory()) {
					if (file.list().length != 0) {
						List<File> content = listContentOfDirectory(file);
						for (File innerFile : content) {
							deleteFile(innerFile);
						}
					}
					return file.delete();
				} else
					return file.delete();
			} catch (Exception e) {
				return false;
			}
			
		} else return false;
		
	}	
	

		/**
		 * An existing file is truncated and a directory is emptied, stopping at the first failed
		 * deletion; both cases return false.
		 */
		static boolean makeEmptyFile(File file) {
			try {
				if (file.exists()) {
					if (file.isFile()) {
						FileWriter fw = new FileWriter(file, false);
						fw.write("");
						fw.close();
						return false;
					} else if (file.isDirectory()) {						
						boolean ok = true;
						List<File> contents = listContentOfDirectory(file);
						for (File content : contents) {
							ok = deleteFile(content);
							if (!ok) return false;
						}
						return false;
					} else return false;
				} else {
					if (file.isDirectory()) {
						return file.mkdirs();
					}
					
					// Parent folders are created first, since createNewFile needs them to exist.
					if (!file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					return file.createNewFile();

				}				
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	

	/**
	 * For example "\n" on Unix or "\r\n" on Windows.
	 */
	private static String getLineSeperator() {
		return System.getProperty("line.separator");
	}
	
	

}
