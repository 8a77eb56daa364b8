/*
 * Static helpers clean and de-duplicate file names, split and normalize URLs, guess a file name
 * from headers, and probe storage and network state through Android services. Each method is
 * independent, and the only state is the precompiled patterns. HttpConnector uses splitUrl,
 * isAbsoluteUrl and toUrl, and ApnInfo uses isEmpty.
 */
package qrom.component.download.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileUtils2 {
  private static final Pattern renamePattern;
  private static final Pattern illegalCharPattern;
  private static final Pattern contentDispositionPattern;

  static {
    renamePattern = Pattern.compile("^(.*)\\\\((\\\\d+)\\\\)$", 2);
    Pattern.compile("(.*?)=\\?([^\\?]+?)\\?(\\w)\\?([^\\?]+?)\\?=", 32);
    illegalCharPattern = Pattern.compile("[\\\\\\\\\\\\/\\\\:\\\\*\\\\?\\\\\\\"\\\\|\\\\<\\\\>]", 2);
    // Group 2 captures the filename of an attachment disposition; group 1 captures an optional
    // opening quote that the back-reference requires again at the end.
    contentDispositionPattern = Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*[;\\s*charset=\\s*]*([^\"]*)\\s*$", 2);
  }

  public FileUtils2() {
    super();
  }

  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }

  /**
   * Any parse failure, including null or non-digit input, yields 0.
   */
  private static int parseIntOrDefault(String value, int defaultValue) {
    int result;
    try {
        result = Integer.parseInt(value);
    }
    catch(Exception e) {
        result = 0;
    }

    return result;
  }

  /**
   * Returns a name not yet taken in the directory, also avoiding names whose .qdltmp companion
   * exists. An empty directory or name is returned unchanged.
   */
  public static String getUniqueFileName(String directory, String fileName) {
    if(!TextUtils.isEmpty(directory) && !TextUtils.isEmpty(fileName)) {
        // Matches of illegalCharPattern are removed by splitting around them and joining the
        // pieces.
        boolean isLegal = !FileUtils2.illegalCharPattern.matcher(fileName).find();
        if(!isLegal) {
            StringBuilder builder = new StringBuilder();
            for(String part : FileUtils2.illegalCharPattern.split(fileName)) {
                builder.append(part);
            }

            fileName = builder.toString();
        }

        if((new File(directory, fileName).exists()) || (new File(directory, fileName + ".qdltmp").exists())) {
            // 46 is '.', so the extension is everything from the last dot and stays outside the
            // counter.
            int baseName = fileName.lastIndexOf(46);
            String ext = baseName >= 0 ? fileName.substring(baseName) : "";
            if(baseName >= 0) {
                fileName = fileName.substring(0, baseName);
            }

            int counter = 0;
            Matcher matcher = FileUtils2.renamePattern.matcher(fileName);
            // When renamePattern matches, group 1 becomes the base and group 2 the starting
            // counter, so numbering continues from it.
            if(matcher.find()) {
                fileName = matcher.group(1);
                counter = FileUtils2.parseIntOrDefault(matcher.group(2), 0);
            }

            String finalOutputFileName;
            // Example: a.apk exists and renamePattern does not match, so a(1).apk is tried first,
            // then a(2).apk and so on; the loop has no upper bound.
            while(true) {
                ++counter;
                finalOutputFileName = fileName + "(" + counter + ")" + ext;
                if((!new File(directory, finalOutputFileName).exists()) && !new File(directory, finalOutputFileName + ".qdltmp").exists()) {
                    break;
                }
            }

            fileName = finalOutputFileName;
        }
    }

    return fileName;
  }

  public static String[] splitUrl(String url) {
    String host = "";
    String path = "";
    if(!FileUtils2.isEmpty(url)) {
        int schemeIndex = url.indexOf("://");
        int hostStart = 0;
        if(schemeIndex >= 0) {
            hostStart = schemeIndex + 3;
        }

        int slashIndex = url.indexOf(47, hostStart);
        if(slashIndex < 0) {
            host = url.substring(hostStart);
        }
        else {
            host = url.substring(hostStart, slashIndex);
            path = url.substring(slashIndex);
        }
    }

    if(FileUtils2.isEmpty(path)) {
        path = "/";
    }

    return new String[]{host, path};
  }

  public static boolean isAbsoluteUrl(String url) {
    boolean result = false;
    if(url != null) {
      if(url.length() != 0) {
        int protocolIndex = (url = url.trim().toLowerCase()).indexOf("://");
        int dotIndex = url.indexOf(46);
        if((protocolIndex <= 0) || (dotIndex <= 0) || (protocolIndex <= dotIndex)) {
          result = url.contains("://");
        }
      }
    }

    return result;
  }

  public static URL toUrl(String urlString) throws MalformedURLException {
    URL url = new URL(urlString);
    if((url.getPath() == null) || ("".equals(url.getPath()))) {
      int queryIndex;
      if((url.getFile() != null) && (url.getFile().startsWith("?"))) {
        queryIndex = urlString.indexOf(63);
        if(queryIndex != -1) {
          String host = urlString.substring(0, queryIndex);
          String query = urlString.substring(queryIndex);
          url = new URL(host + "/" + query);
        }
      }

      if((url.getFile() == null) || ("".equals(url.getFile()))) {
        url = new URL(urlString + "/");
      }
    }

    return url;
  }

  public static long getAvailableStorageBytes() {
    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
    // Both factors are widened to long before multiplying, so large volumes do not overflow int.
    return ((long)stat.getBlockSize()) * (((long)stat.getAvailableBlocks()));
  }

  /**
   * A null context reports no network, but an exception while querying reports the network as
   * available.
   */
  public static boolean isNetworkAvailable(Context context) {
    if(context == null) {
      return false;
    }

    boolean result = false;
    try {
      ConnectivityManager connectivityMgr = (ConnectivityManager)context.getSystemService("connectivity");
      if(connectivityMgr != null) {
        NetworkInfo info = connectivityMgr.getActiveNetworkInfo();
        if((info != null) && (info.isConnected())) {
          result = true;
        }
      }
    }
    catch(Exception exc) {
      exc.printStackTrace();
      result = true;
    }

    return result;
  }

  public static boolean isExternalStorageMounted() {
      boolean mounted = false;
      try {
          // "mounted" is the value of Environment.MEDIA_MOUNTED; any exception counts as not
          // mounted.
          if(TextUtils.equals("mounted", Environment.getExternalStorageState())) {
              mounted = true;
          }
      }
      catch(Exception ignored) {
      }

      return mounted;
  }

  /**
   * Picks the Content-Disposition filename, else the last segment of the decoded URL before the
   * first '?', else downloadfile. It then adds an extension from the MIME type only when the name
   * has no dot.
   */
  public static String guessFileName(String url, String contentDisposition, String mimeType) {
    int dotIndex;
    String newExtension = null;
    String filename = null;
    String decodedUrl = Uri.decode(url);
    if(contentDisposition != null) {
      Matcher dispositionMatcher = FileUtils2.contentDispositionPattern.matcher(contentDisposition);
      if(dispositionMatcher.find() && !FileUtils2.isEmpty(dispositionMatcher.group(2))) {
        filename = dispositionMatcher.group(2);
        // Here dotIndex holds the position after the last slash (47), so any directory part of the
        // header value is dropped.
        dotIndex = filename.lastIndexOf(47) + 1;
        if(dotIndex > 0) {
          filename = filename.substring(dotIndex);
        }
      }
    }

    if(filename == null && decodedUrl != null) {
      dotIndex = decodedUrl.indexOf(63);
      if(dotIndex > 0) {
        decodedUrl = decodedUrl.substring(0, dotIndex);
      }

      // A URL that ends in a slash, or has no slash at all, yields no name here and falls back to
      // downloadfile.
      if(!decodedUrl.endsWith("/")) {
        dotIndex = decodedUrl.lastIndexOf(47) + 1;
        if(dotIndex > 0) {
          filename = decodedUrl.substring(dotIndex);
        }
      }
    }

    if(filename == null) {
      filename = "downloadfile";
    }

    dotIndex = filename.lastIndexOf(46);
    if(dotIndex < 0) {
        if(!TextUtils.isEmpty(mimeType)) {
            String type = mimeType;
            if(type != null && type.toLowerCase().startsWith("text/")) {
                newExtension = type.equalsIgnoreCase("text/html") ? ".html" : ".txt";
            }
            else if(type != null && type.toLowerCase().startsWith("image/")) {
                if(type.equalsIgnoreCase("image/png")) {
                    newExtension = ".png";
                }
                else if(type.equalsIgnoreCase("image/jpeg")) {
                    newExtension = ".jpeg";
                }
                else if(type.equalsIgnoreCase("image/jpg")) {
                    newExtension = ".jpg";
                }
                else if(type.equalsIgnoreCase("image/gif")) {
                    newExtension = ".gif";
                }
            }
            else {
                newExtension = ".bin";
            }
        }
    }
    else {
        // A name with a dot is split and joined again unchanged, so its own extension wins over
        // the MIME type.
        newExtension = filename.substring(dotIndex);
        filename = filename.substring(0, dotIndex);
    }

    return newExtension != null ? filename + newExtension : filename;
  }
}
