/*
 * Writes a zip archive at the path given to the constructor, which first deletes any existing file
 * there. compress opens the output and passes each path to compressEntry, which recurses through
 * compressDirectory and hands plain files to compressFile. Entry names carry the directory names
 * beneath each given path, so a given directory d holding a.txt yields "d/a.txt", while a given
 * file /x/b.txt yields "b.txt". Any I/O failure is rethrown as a RuntimeException.
 */
package com.tencent.tws.phoneside.lookup;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipCompressor
  {
      /**
       * Entry names already written. It persists across compress calls on the same instance, so a
       * repeated name is skipped and the first file written under it is kept.
       */
      private Set<String> addedEntries = new HashSet();
      private File outputFile;
      
      public ZipCompressor(String zipPath)
      {
        this.outputFile = new File(zipPath);
        if (this.outputFile.exists())
        {
          System.out.println("删除旧的压缩文件:" + zipPath);
          this.outputFile.delete();
        }
      }
      
      /**
       * Produces nothing for a directory that does not exist. An empty directory adds nothing
       * either, because only files get entries.
       */
      private synchronized void compressDirectory(File dir, ZipOutputStream zipOut, String pathPrefix)
      {
        if (dir.exists())
        {
          File[] children = dir.listFiles();
          for (int i = 0;; i++)
          {
            if (i >= children.length) {
              return;
            }
            // The prefix grows by this directory's name, for example prefix "d/" and subdirectory
            // e give "d/e/" for e's children.
            compressEntry(children[i], zipOut, pathPrefix + dir.getName() + "/");
          }
        }
      }
      
      private synchronized void compressEntry(File file, ZipOutputStream zipOut, String pathPrefix)
      {
        // Directories get no entry of their own; only their files appear, under prefixed names.
        if (file.isDirectory())
        {
          System.out.println("压缩：" + pathPrefix + file.getName());
          compressDirectory(file, zipOut, pathPrefix);
          return;
        }
        System.out.println("压缩：" + pathPrefix + file.getName());
        compressFile(file, zipOut, pathPrefix);
      }

/**
 *  压缩文件
 *  @param file 要压缩的文件
 *  @param zipOut 压缩输出流
 *  @param pathPrefix 压缩包内的路径前缀
 */
      private synchronized void compressFile(File file, ZipOutputStream zipOut, String pathPrefix)
      {
        // A file that no longer exists is skipped without an entry or error.
        if (file.exists())
        {
        try
        {

          BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
          // 创建文件路径
          String entryName = pathPrefix + file.getName();

          //跳过已添加过的同名条目
          if(!this.addedEntries.contains(entryName))
          {
              this.addedEntries.add(entryName);

              // 设置文件路径
              ZipEntry entry = new ZipEntry(entryName);

              // putNextEntry also closes any entry still open from the previous file before
              // starting this one.
              zipOut.putNextEntry(entry);

              int count = 0;
              byte[] buffer = new byte[8192];

              // 开始写入压缩文件
              while (true)
              {
                // Reads up to 8192 bytes per pass, and -1 marks the end of the file.
                count = in.read(buffer, 0, 8192);

                if (count == -1)
                {
                  break;
                }

                zipOut.write(buffer, 0, count);
              }

              // 关闭文件输入流
              in.close();
          }


        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
        }
      }
      public synchronized void compress(String[] paths)
      {
        try
        {
          FileOutputStream fileOut = new FileOutputStream(this.outputFile);
          CheckedOutputStream checkedOut = new CheckedOutputStream(fileOut, new CRC32());
          ZipOutputStream zipOut = new ZipOutputStream(checkedOut);

          // 循环压缩文件
          for (int i = 0; i < paths.length; i++)
          {
            compressEntry(new File(paths[i]), zipOut, "");
          }
          // Closing writes the archive's central directory and closes the checked and file streams
          // beneath it.
          zipOut.close();


        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }

  }
