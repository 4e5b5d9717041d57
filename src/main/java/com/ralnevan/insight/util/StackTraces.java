/*
 * Turns throwables, thread stacks and log files into bounded text, JSON or a flat frame list for
 * crash reports. printThrowable and printCause write a Java-style trace with suppressed and cause
 * chains to any PrintWriter; getStackTraceString and getStackTraceDigest both reuse them, the
 * latter with a hex digest of the output. collectElements and collectCause walk the same tree with
 * the same cut rules, yielding one list entry for each line the printer writes. The writeNative
 * methods emit a similar trace straight to a file descriptor through NativeImpl.writeToFd. Each
 * public entry point catches its own failures and returns null, an empty value or partial output
 * instead of throwing.
 */
package com.ralnevan.insight.util;

import android.os.Build;
import android.text.TextUtils;

import com.ralnevan.insight.nativecrash.NativeImpl;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StackTraces {
   /**
    * Marker entry put in the flattened frame list wherever the printer writes a line that is not a
    * frame: a throwable header, a cut note or a repeat line.
    */
   private static final StackTraceElement EMPTY_ELEMENT = new StackTraceElement("", "", "", 0);

   /**
    * Returns null for an empty path or a missing file; a read error ends reading early and returns
    * what was gathered so far.
    */
   public static String readFileTail(String path) {
      if (TextUtils.isEmpty(path)) {
         return null;
      } else {
         File file = new File(path);
         if (!file.exists()) {
            return null;
         } else {
            // The head of the file is kept in full, of the rest only the last 256 lines.
            List<String> header = new LinkedList<>();
            LinkedList<String> tail = new LinkedList<>();
            BufferedReader reader = null;
            StringBuilder stringBuilder = new StringBuilder();
            int discarded = 0;

            try {
               reader = new BufferedReader(new FileReader(file));

               String line;
               for (int i = 0; (line = reader.readLine()) != null; ++i) {
                  if (i <= 256) {
                     header.add(line);
                     stringBuilder.append(line).append('\n');
                  } else {
                     tail.add(line);
                     if (tail.size() > 256) {
                        tail.poll();
                        ++discarded;
                     }
                  }
               }
            } catch (Throwable ignored) {
            } finally {
               IoUtils.closeQuietly(reader);
            }

            if (!tail.isEmpty()) {
               if (discarded != 0) {
                  // The note, carrying the dropped count, appears only when lines were actually
                  // dropped. A file of 257 to 513 lines is returned whole with no gap note.
                  stringBuilder.append(StringDecryptor.decrypt("")).append(discarded).append(StringDecryptor.decrypt(""));
               }

               for (String line : tail) {
                  stringBuilder.append(line).append('\n');
               }
            }

            return stringBuilder.toString();
         }
      }
   }

   /**
    * Returns an empty string if printing throws. A null throwable prints nothing, so it also
    * yields an empty string.
    */
   public static String getStackTraceString(Throwable tr) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);

      String result;
      try {
         printThrowable(tr, pw);
         result = sw.toString();
      } catch (Throwable ignored) {
         return "";
      } finally {
         pw.close();
      }

      return result;
   }

   /**
    * The trace goes through a DigestPrintWriter built from the stream, the digest and the filter.
    * The result is the hex of the digest after the writer is closed, or null when the digest
    * algorithm could not be obtained. The thread argument is not read here.
    */
   public static String getStackTraceDigest(Throwable throwable, Thread last, PrintStream stream, DigestPrintWriter.LineFilter filter) {
      MessageDigest digest = null;

      try {
         digest = MessageDigest.getInstance(StringDecryptor.decrypt(""));
      } catch (Throwable ignored) {
      }

      PrintWriter writer = new DigestPrintWriter(stream, digest, filter);

      try {
         printThrowable(throwable, writer);
      } catch (Throwable ignored) {
      }

      // Closing the writer comes before digest() so that all output has passed through the writer
      // first.
      writer.close();
      return digest != null ? toHex(digest.digest()) : null;
   }

   /**
    * Two lowercase hex chars per byte, high nibble first: a byte of -1 masks to 255 and gives
    * "ff", and 10 gives "0a". Null or empty input gives an empty string.
    */
   private static String toHex(byte[] bytes) {
      if (bytes != null && bytes.length > 0) {
         char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
         char[] buf = new char[2 * bytes.length];
         int index = 0;

         for (byte b : bytes) {
            // Masking with 255 stops a negative byte from sign-extending, which would index past
            // the digit table.
            int v = b & 255;
            buf[index++] = hexDigits[v >>> 4];
            buf[index++] = hexDigits[v & 15];
         }

         return new String(buf);
      } else {
         return "";
      }
   }

   /**
    * Concatenates each element's appendElement output with nothing added between them.
    */
   public static String formatElements(StackTraceElement[] elements) {
      StringBuilder sb = new StringBuilder();

      for (StackTraceElement el : elements) {
         appendElement(el, sb);
      }

      return sb.toString();
   }

   /**
    * Appends the class, method, file name and line number, each preceded by fixed text, and
    * returns the same builder so calls can chain.
    */
   public static StringBuilder appendElement(StackTraceElement el, StringBuilder sb) {
      String className = el.getClassName();
      sb.append(StringDecryptor.decrypt(""));
      sb.append(className);
      sb.append(StringDecryptor.decrypt(""));
      sb.append(el.getMethodName());
      sb.append(StringDecryptor.decrypt(""));
      sb.append(el.getFileName());
      sb.append(StringDecryptor.decrypt(""));
      sb.append(el.getLineNumber());
      sb.append(StringDecryptor.decrypt(""));
      return sb;
   }

   /**
    * Finds runs of consecutive frames whose class name contains any filter, with end exclusive.
    * For classes [a, X1, X2, b, X3] and filter "X" the spans are {1,3} and {4,5}: the first run
    * closes at index 3 on "b", and the second closes at the array length after the loop.
    */
   public static JSONArray findSegmentsByClass(StackTraceElement[] stackTraceElements, String[] whiteFilters) {
      int start = -1;
      int end = -1;
      Span span = new Span(start, end);
      JSONArray segments = new JSONArray();

      for(int i = 0; i < stackTraceElements.length; ++i) {
         if (span.start == -1) {
            if (containsAny(stackTraceElements[i].getClassName(), whiteFilters)) {
               span.start = i;
               span.end = i;
            }
         } else if (!containsAny(stackTraceElements[i].getClassName(), whiteFilters)) {
            span.end = i;
            segments.put(span.toJson());
            // A fresh Span built from the still -1 locals resets the search so the next matching
            // frame starts a new run.
            span = new Span(start, end);
         }
      }

      if (span.start != -1) {
         span.end = stackTraceElements.length;
         segments.put(span.toJson());
      }

      return segments;
   }

   /**
    * Same run search as findSegmentsByClass, but over plain strings rather than frame class names.
    */
   public static JSONArray findSegmentsByName(String[] stackTraceNames, String[] whiteFilters) {
      int start = -1;
      int end = -1;
      Span span = new Span(start, end);
      JSONArray segments = new JSONArray();

      for(int i = 0; i < stackTraceNames.length; ++i) {
         if (span.start == -1) {
            if (containsAny(stackTraceNames[i], whiteFilters)) {
               span.start = i;
               span.end = i;
            }
         } else if (!containsAny(stackTraceNames[i], whiteFilters)) {
            span.end = i;
            segments.put(span.toJson());
            span = new Span(start, end);
         }
      }

      if (span.start != -1) {
         span.end = stackTraceNames.length;
         segments.put(span.toJson());
      }

      return segments;
   }

   /**
    * Writes one frame line to the descriptor. The labeled block picks the closing text for four
    * cases: file with a line of 0 or more, file without a line, line without a file, or a native
    * or bare frame. Any failure is swallowed, so one bad frame does not stop the caller's loop.
    */
   private static void writeNativeElement(StackTraceElement el, int pipeFd) {
      try {
         String suffix;
         suffixChosen: {
            writeNativeString(StringDecryptor.decrypt(""), pipeFd);
            writeNativeString(el.getClassName(), pipeFd);
            writeNativeString(StringDecryptor.decrypt(""), pipeFd);
            writeNativeString(el.getMethodName(), pipeFd);
            if (!el.isNativeMethod()) {
               if (el.getFileName() != null) {
                  if (el.getLineNumber() >= 0) {
                     writeNativeString(StringDecryptor.decrypt(""), pipeFd);
                     writeNativeString(el.getFileName(), pipeFd);
                     writeNativeString(StringDecryptor.decrypt(""), pipeFd);
                     writeNativeString(String.valueOf(el.getLineNumber()), pipeFd);
                  } else {
                     writeNativeString(StringDecryptor.decrypt(""), pipeFd);
                     writeNativeString(el.getFileName(), pipeFd);
                  }

                  suffix = StringDecryptor.decrypt("");
                  break suffixChosen;
               }

               if (el.getLineNumber() >= 0) {
                  writeNativeString(StringDecryptor.decrypt(""), pipeFd);
                  writeNativeString(String.valueOf(el.getLineNumber()), pipeFd);
                  suffix = StringDecryptor.decrypt("");
                  break suffixChosen;
               }
            }

            suffix = StringDecryptor.decrypt("");
         }

         writeNativeString(suffix, pipeFd);
         writeNativeString("\n", pipeFd);
      } catch (Throwable ignored) {
      }

   }

   private static void writeNativeString(String msg, int pipeFd) {
      NativeImpl.writeToFd(pipeFd, msg);
   }

   /**
    * Swallows every failure so a crash handler can call it without risk of throwing again.
    */
   public static void writeNativeThrowable(Throwable throwable, int fd) {
      try {
         writeNativeStack(throwable, fd);
      } catch (Throwable ignored) {
      }

   }

   private static void writeNativeStack(Throwable throwable, int fd) {
      // Nothing is written for a null throwable or a descriptor of 0 or less.
      if (throwable != null && fd > 0) {
         writeNativeHeader(throwable, fd);
         StackTraceElement[] stackTraces = throwable.getStackTrace();

         for (StackTraceElement el : stackTraces) {
            writeNativeElement(el, fd);
         }

         // getSuppressed exists only from API 19, so older releases skip suppressed throwables.
         if (Build.VERSION.SDK_INT >= 19) {
            Throwable[] suppressed = throwable.getSuppressed();

            for (Throwable tr : suppressed) {
               // Suppressed throwables are indented one tab deeper, while the cause keeps the
               // current indent.
               writeNativeCause(tr, fd, StringDecryptor.decrypt(""), "\t");
            }
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            writeNativeCause(cause, fd, StringDecryptor.decrypt(""), "");
         }

      }
   }

   /**
    * seqNum is the indent, written before the prefix text; suppressed children gain one more tab,
    * while the cause of this throwable keeps seqNum.
    */
   private static void writeNativeCause(Throwable cause, int pipeFd, String prefix, String seqNum) {
      StackTraceElement[] ourStack = cause.getStackTrace();

      try {
         NativeImpl.writeToFd(pipeFd, seqNum);
         NativeImpl.writeToFd(pipeFd, prefix);
      } catch (Throwable ignored) {
      }

      writeNativeHeader(cause, pipeFd);

      for (StackTraceElement el : ourStack) {
         writeNativeElement(el, pipeFd);
      }

      if (Build.VERSION.SDK_INT >= 19) {
         Throwable[] suppressed = cause.getSuppressed();

         for (Throwable tr : suppressed) {
            writeNativeCause(tr, pipeFd, StringDecryptor.decrypt(""), seqNum + "\t");
         }
      }

      Throwable respCause = cause.getCause();
      if (respCause != null) {
         writeNativeCause(respCause, pipeFd, StringDecryptor.decrypt(""), seqNum);
      }

   }

   /**
    * Writes the class name, then fixed text and the localized message if one exists, then a
    * newline.
    */
   private static void writeNativeHeader(Throwable throwable, int pipeFd) {
      String className = throwable.getClass().getName();
      String cause = throwable.getLocalizedMessage();

      try {
         writeNativeString(className, pipeFd);
         if (cause != null) {
            writeNativeString(StringDecryptor.decrypt(""), pipeFd);
            writeNativeString(cause, pipeFd);
         }

         writeNativeString("\n", pipeFd);
      } catch (Throwable ignored) {
      }

   }

   /**
    * Returns whatever was collected before any failure, so the list may be partial.
    */
   public static StackTraceElement[] getStackElements(Throwable throwable) {
      List<StackTraceElement> list = new ArrayList<>();

      try {
         collectElements(throwable, list);
      } catch (Throwable ignored) {
      }

      return (StackTraceElement[])list.toArray(new StackTraceElement[list.size()]);
   }

   // Traces longer than 384 frames are cut after 256 frames and end with their last 128.
   private static void printThrowable(Throwable throwable, PrintWriter pw) {
      if (throwable != null && pw != null) {
         // Identity-based set, so two distinct throwables that compare equal are still both
         // printed, and a throwable seen again is not walked twice.
         Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<>());
         dejaVu.add(throwable);
         pw.println(throwable);
         StackTraceElement[] stackTraces = throwable.getStackTrace();
         boolean cut = stackTraces.length > 384;
         int line = 0;

         for (StackTraceElement el : stackTraces) {
            if (cut && line > 256) {
               pw.println(StringDecryptor.decrypt("") + (stackTraces.length - line - 128) + StringDecryptor.decrypt(""));
               break;
            }

            pw.println(StringDecryptor.decrypt("") + el);
            ++line;
         }

         if (cut) {
            for (int index = stackTraces.length - 128; index < stackTraces.length; ++index) {
               pw.println(StringDecryptor.decrypt("") + stackTraces[index]);
            }
         }

         if (Build.VERSION.SDK_INT >= 19) {
            Throwable[] throwables = throwable.getSuppressed();

            for (Throwable tr : throwables) {
               printCause(tr, pw, stackTraces, StringDecryptor.decrypt(""), "\t", dejaVu, 128);
            }
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            printCause(cause, pw, stackTraces, StringDecryptor.decrypt(""), "", dejaVu, 128);
         }

      }
   }

   /**
    * cycles sets the limit: a trace longer than cycles plus half of cycles is cut, keeping cycles
    * + 1 leading frames and the last cycles / 2. At the first level, 128 means traces over 192
    * frames are cut.
    */
   private static void printCause(Throwable throwable, PrintWriter pw, StackTraceElement[] source, String conj, String seq, Set<Throwable> dejaVu, int cycles) {
      if (!dejaVu.contains(throwable)) {
         dejaVu.add(throwable);
         StackTraceElement[] stackTraceElements = throwable.getStackTrace();
         boolean cut = stackTraceElements.length > cycles + cycles / 2;
         int line = 0;
         pw.println(seq + conj + throwable);

         for (StackTraceElement el : stackTraceElements) {
            if (cut && line > cycles) {
               pw.println(StringDecryptor.decrypt("") + (stackTraceElements.length - line - cycles / 2) + StringDecryptor.decrypt(""));
               break;
            }

            pw.println(StringDecryptor.decrypt("") + el);
            ++line;
         }

         if (cut) {
            for (int index = stackTraceElements.length - cycles / 2; index < stackTraceElements.length; ++index) {
               pw.println(StringDecryptor.decrypt("") + stackTraceElements[index]);
            }
         }

         if (Build.VERSION.SDK_INT >= 19) {
            Throwable[] throwables = throwable.getSuppressed();

            for (Throwable tr : throwables) {
               // Each nesting level halves the limit down to a floor of 10, giving 128, 64, 32,
               // 16, 10, 10. At 10, traces over 15 frames keep 11 leading and 5 trailing frames.
               printCause(tr, pw, stackTraceElements, StringDecryptor.decrypt(""), seq + "\t", dejaVu, Math.max(cycles / 2, 10));
            }
         }

         Throwable ourCause = throwable.getCause();
         if (ourCause != null) {
            printCause(ourCause, pw, stackTraceElements, StringDecryptor.decrypt(""), seq, dejaVu, Math.max(cycles / 2, 10));
         }

      } else {
         // A throwable already printed gets one line between fixed text instead of its trace,
         // which stops cause or suppressed cycles from recursing forever.
         pw.println(StringDecryptor.decrypt("") + throwable + StringDecryptor.decrypt(""));
      }
   }

   /**
    * Mirrors printThrowable step for step. Each header, cut note or repeat line there becomes
    * EMPTY_ELEMENT here, so list indexes follow the printed lines as long as no throwable's text
    * spans several lines.
    */
   private static void collectElements(Throwable throwable, List<StackTraceElement> list) {
      if (throwable != null && list != null) {
         Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<>());
         dejaVu.add(throwable);
         list.add(EMPTY_ELEMENT);
         StackTraceElement[] stackTraces = throwable.getStackTrace();
         boolean cut = stackTraces.length > 384;
         int line = 0;

         for (StackTraceElement el : stackTraces) {
            if (cut && line > 256) {
               list.add(EMPTY_ELEMENT);
               break;
            }

            list.add(el);
            ++line;
         }

         if (cut) {
            for (int index = stackTraces.length - 128; index < stackTraces.length; ++index) {
               list.add(stackTraces[index]);
            }
         }

         if (Build.VERSION.SDK_INT >= 19) {
            Throwable[] throwables = throwable.getSuppressed();

            for (Throwable tr : throwables) {
               collectCause(tr, list, stackTraces, StringDecryptor.decrypt(""), "\t", dejaVu, 128);
            }
         }

         Throwable cause = throwable.getCause();
         if (cause != null) {
            collectCause(cause, list, stackTraces, StringDecryptor.decrypt(""), "", dejaVu, 128);
         }

      }
   }

   /**
    * Same cut rules and identity tracking as printCause; the string arguments only keep the two
    * signatures parallel and add nothing to the list.
    */
   private static void collectCause(Throwable throwable, List<StackTraceElement> list, StackTraceElement[] source, String conj, String seq, Set<Throwable> dejaVu, int cycles) {
      if (!dejaVu.contains(throwable)) {
         dejaVu.add(throwable);
         StackTraceElement[] stackTraceElements = throwable.getStackTrace();
         boolean cut = stackTraceElements.length > cycles + cycles / 2;
         int line = 0;
         list.add(EMPTY_ELEMENT);

         for (StackTraceElement el : stackTraceElements) {
            if (cut && line > cycles) {
               list.add(EMPTY_ELEMENT);
               break;
            }

            list.add(el);
            ++line;
         }

         if (cut) {
            for (int index = stackTraceElements.length - cycles / 2; index < stackTraceElements.length; ++index) {
               list.add(stackTraceElements[index]);
            }
         }

         if (Build.VERSION.SDK_INT >= 19) {
            Throwable[] throwables = throwable.getSuppressed();

            for (Throwable tr : throwables) {
               collectCause(tr, list, stackTraceElements, StringDecryptor.decrypt(""), seq + "\t", dejaVu, Math.max(cycles / 2, 10));
            }
         }

         Throwable ourCause = throwable.getCause();
         if (ourCause != null) {
            collectCause(ourCause, list, stackTraceElements, StringDecryptor.decrypt(""), seq, dejaVu, Math.max(cycles / 2, 10));
         }

      } else {
         list.add(EMPTY_ELEMENT);
      }
   }

   /**
    * False for null filters or an empty target. Matching is by substring, so an empty filter
    * string matches any non-empty target.
    */
   public static boolean containsAny(String target, String[] filters) {
      if (filters != null && !TextUtils.isEmpty(target)) {
         for (String item : filters) {
            if (target.contains(item)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Returns null if thread stacks are unavailable or anything fails. The count stored first is
    * taken before filtering, so it can exceed the number of entries in the array.
    */
   public static org.json.JSONObject getThreadsJson(String excludeName) {
      try {
         Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
         org.json.JSONObject ret = new org.json.JSONObject();
         if (traces == null) {
            return null;
         }

         ret.put(StringDecryptor.decrypt(""), traces.size());
         JSONArray array = new JSONArray();

         for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
            org.json.JSONObject threadItem = new org.json.JSONObject();
            Thread th = entry.getKey();
            String name = th.getName();
            // A thread is skipped if isIgnoredThread matches it, or if its name equals, starts
            // with or ends with excludeName.
            if (!isIgnoredThread(name) && (excludeName == null || !excludeName.equals(name) && !name.startsWith(excludeName) && !name.endsWith(excludeName))) {
               threadItem.put(StringDecryptor.decrypt(""), th.getName() + StringDecryptor.decrypt("") + th.getId() + StringDecryptor.decrypt(""));
               StackTraceElement[] ts = entry.getValue();
               // Threads with an empty stack are dropped, while a null stack still adds the thread
               // with only its name-and-id label.
               if (ts != null) {
                  JSONArray tsArr = new JSONArray();

                  for (StackTraceElement t : ts) {
                     tsArr.put(t.getClassName() + StringDecryptor.decrypt("") + t.getMethodName() + StringDecryptor.decrypt("") + t.getLineNumber() + StringDecryptor.decrypt(""));
                  }

                  threadItem.put(StringDecryptor.decrypt(""), tsArr);
                  if (tsArr.length() > 0) {
                     array.put(threadItem);
                  }
               } else {
                  array.put(threadItem);
               }
            }
         }

         ret.put(StringDecryptor.decrypt(""), array);
         return ret;
      } catch (Throwable ignored) {
         return null;
      }
   }

   /**
    * True when the name is exactly in the NetErrors name set or starts with any member of it. An
    * empty name is matched only by exact membership, since the loop skips prefix checks for it.
    */
   private static boolean isIgnoredThread(String name) {
      Set<String> errorNames = NetErrors.getErrorTypeNames();
      if (!errorNames.contains(name)) {
         Iterator<String> iterator = errorNames.iterator();

         String errorName;
         do {
            if (!iterator.hasNext()) {
               return false;
            }

            errorName = iterator.next();
         } while(TextUtils.isEmpty(name) || !name.startsWith(errorName));

         return true;
      } else {
         return true;
      }
   }

   public static boolean isOutOfMemory(Throwable throwable) {
      if (throwable == null) {
         return false;
      } else {
         int depth = 0;

         // Checks at most 22 throwables, depths 0 to 21, which also ends the walk on a cause chain
         // that loops. An exception while walking yields false.
         while(throwable != null) {
            try {
               if (throwable instanceof OutOfMemoryError) {
                  return true;
               }

               if (depth > 20) {
                  return false;
               }

               ++depth;
               throwable = throwable.getCause();
            } catch (Throwable ignored) {
               return false;
            }
         }

         return false;
      }
   }

   public static boolean isOutOfMemoryMessage(Throwable throwable) {
      if (throwable == null) {
         return false;
      } else {
         int depth = 0;

         while(throwable != null) {
            try {
               // Matches only an OutOfMemoryError whose message contains one of two fixed texts.
               if (throwable instanceof OutOfMemoryError && (throwable.getMessage().contains(StringDecryptor.decrypt("")) || throwable.getMessage().contains(StringDecryptor.decrypt("")))) {
                  return true;
               }

               if (depth > 20) {
                  return false;
               }

               ++depth;
               throwable = throwable.getCause();
            } catch (Throwable ignored) {
               // Unlike isOutOfMemory, an exception during the check makes this return true.
               return true;
            }
         }

         return false;
      }
   }

   /**
    * Index range of a matching run. start is -1 while no run is open, and end is exclusive once
    * the run closes.
    */
   public static class Span {
      public int start = -1;
      public int end = -1;

      public Span(int start, int end) {
         this.start = start;
         this.end = end;
      }

      public org.json.JSONObject toJson() {
         org.json.JSONObject object = new org.json.JSONObject();

         try {
            object.put(StringDecryptor.decrypt(""), this.start);
            object.put(StringDecryptor.decrypt(""), this.end);
         } catch (Throwable ignored) {
         }

         return object;
      }
   }
}
