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
       * Entry names already written. The set is kept across compress calls on the same instance.
       */
      private Set<String> addedEntries = new HashSet();
      private File outputFile;
      
      /**
       * Deletes any existing file at the output path, so each run writes a new archive.
       */
      public ZipCompressor(String paramString)
      {
        this.outputFile = new File(paramString);
        if (this.outputFile.exists())
        {
          System.out.println("删除旧的压缩文件:" + paramString);
          this.outputFile.delete();
        }
      }
      
      /**
       * Children get the prefix plus this directory's name and a slash. For example, prefix "" and
       * directory "logs" give "logs/a.txt". Directories get no entry of their own.
       */
      private synchronized void compressDirectory(File paramFile, ZipOutputStream paramZipOutputStream, String paramString)
      {
        if (paramFile.exists())
        {
          File[] arrayOfFile = paramFile.listFiles();
          for (int i = 0;; i++)
          {
            if (i >= arrayOfFile.length) {
              return;
            }
            compressEntry(arrayOfFile[i], paramZipOutputStream, paramString + paramFile.getName() + "/");
          }
        }
      }
      
      private synchronized void compressEntry(File paramFile, ZipOutputStream paramZipOutputStream, String paramString)
      {
        if (paramFile.isDirectory())
        {
          System.out.println("压缩：" + paramString + paramFile.getName());
          compressDirectory(paramFile, paramZipOutputStream, paramString);
          return;
        }
        System.out.println("压缩：" + paramString + paramFile.getName());
        compressFile(paramFile, paramZipOutputStream, paramString);
      }

/**
 *  压缩文件
 *  @param paramFile 要压缩的文件
 *  @param paramZipOutputStream 压缩输出流
 *  @param paramString 压缩包内的路径前缀
 */
      private synchronized void compressFile(File paramFile, ZipOutputStream paramZipOutputStream, String paramString)
      {
        if (paramFile.exists())
        {
        try
        {

          BufferedInputStream localBufferedInputStream = new BufferedInputStream(new FileInputStream(paramFile));
          // 创建文件路径
          String entryName = paramString + paramFile.getName();

          //跳过已添加过的同名条目
          if(!this.addedEntries.contains(entryName))
          {
              // Only the first file with a given entry name is written. Later files with the same
              // name are skipped without notice.
              this.addedEntries.add(entryName);

              // 设置文件路径
              ZipEntry localZipEntry = new ZipEntry(entryName);

              paramZipOutputStream.putNextEntry(localZipEntry);

              int i = 0;
              byte[] arrayOfByte = new byte[8192];

              // 开始写入压缩文件
              while (true)
              {
                // Copies in 8192-byte chunks until read returns -1.
                i = localBufferedInputStream.read(arrayOfByte, 0, 8192);

                if (i == -1)
                {
                  break;
                }

                paramZipOutputStream.write(arrayOfByte, 0, i);
              }

              // 关闭文件输入流
              localBufferedInputStream.close();
          }


        }
        catch (Exception localException)
        {
          // Any failure is rethrown unchecked, which stops the whole compress call.
          throw new RuntimeException(localException);
        }
        }
      }
      /**
       * Each path becomes a top-level entry: a file keeps only its name, and a directory becomes
       * the first folder level. Closing the zip stream finishes the archive and closes the file.
       */
      public synchronized void compress(String[] paramArrayOfString)
      {
        try
        {
          FileOutputStream localFileOutputStream = new FileOutputStream(this.outputFile);
          CheckedOutputStream localCheckedOutputStream = new CheckedOutputStream(localFileOutputStream, new CRC32());
          ZipOutputStream localZipOutputStream = new ZipOutputStream(localCheckedOutputStream);

          // 循环压缩文件
          for (int i = 0; i < paramArrayOfString.length; i++)
          {
            compressEntry(new File(paramArrayOfString[i]), localZipOutputStream, "");
          }
          localZipOutputStream.close();


        }
        catch (Exception localException)
        {
          throw new RuntimeException(localException);
        }
      }

  }
