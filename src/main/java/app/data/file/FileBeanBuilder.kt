/*
 * Assembles FileBean records with a generated file ID. Callers set values through the with*
 * methods or the public properties, then call build(), which stamps the ID and time and, for
 * non-directories, reads the size and MD5 from filePath. userId, parentId and displayName are
 * lateinit, so build() throws UninitializedPropertyAccessException unless all three were set
 * first.
 */
package app.data.file

import android.text.TextUtils
import app.util2.TimeUtils
import app.util2.file.FileCleaner
import app.util2.hash.Md5Hasher
import com.cydafen.pdfscan.datarepo.bean.FileBean
import com.cydafen.pdfscan.datarepo.filecore.FileType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.absoluteValue
import kotlin.random.Random

class FileBeanBuilder {
  
  /**
   * The counter is shared by every builder, so consecutive builds get different counter bytes.
   * getAndAdd keeps each step atomic across threads.
   */
  companion object {
    // 8bit计数器，每次调用添加1，超出大小后保持pattern
    var sequence = AtomicInteger(0)
  }
  
  private lateinit var userId: String
  private lateinit var parentId: String
  var isDir: Boolean = false
  private lateinit var displayName: String
  var filePath = ""
  var extName = ""
  var fileType = FileType.CATEGORY_NORMAL      //文件类型分类
  var access = 0xffff
  var extraData = ""
  
  fun withDisplayName(displayName: String): FileBeanBuilder {
    this.displayName = displayName
    return this
  }
  
  fun withExtraData(extraData: String): FileBeanBuilder {
    this.extraData = extraData
    return this
  }
  
  fun withParentId(parentId: String): FileBeanBuilder {
    this.parentId = parentId
    return this
  }
  
  fun withUserId(userId: String): FileBeanBuilder {
    this.userId = userId
    return this
  }
  
  fun withFileType(fileType: FileType): FileBeanBuilder {
    this.fileType = fileType
    return this
  }
  
  fun build(): FileBean {
    val fileBean = FileBean()
    val sdf = SimpleDateFormat("yyyyMMddHHmmss")
    val msTime = TimeUtils.currentMillis()
    val msStrTime = sdf.format(Date(msTime))
    // Masking with 255 wraps the counter into two hex digits: 10 gives "0a" and 256 gives "00".
    val id8bit =
      String.format("%02x", (sequence.getAndAdd(1).and(255)))
    // The 65535 mask keeps the value in 0..65535 even when absoluteValue stays negative, so it
    // always yields four hex digits. Added to the 14 time digits and 2 counter digits, the ID is
    // 20 characters before any extension.
    val id4bit = String.format("%04x", (Random(TimeUtils.seedNanos()).nextInt().absoluteValue.and(65535)))
    // 文件ID由时间、计数器和随机数组成，非文件夹且有扩展名时追加扩展名
    val timedFileName = if (isDir || TextUtils.isEmpty(extName)) msStrTime + id8bit + id4bit else msStrTime + id8bit + id4bit + "." + extName
    fileBean.fileId = timedFileName
    fileBean.userId = userId
    fileBean.parentId = parentId
    fileBean.isDir = isDir
    fileBean.displayName = displayName
    fileBean.fileType = fileType.value.toByte()
    fileBean.access = access
    fileBean.lastTime = TimeUtils.currentMillis()
    fileBean.extraData = extraData
    // Only non-directories read filePath, so it must name an existing file before build() is
    // called.
    if (!isDir) {
      fileBean.extName = extName
      fileBean.fileSize = FileCleaner.getFileSize(filePath)
      fileBean.md5 = Md5Hasher.hash(File(filePath))
    }
    
    return fileBean
  }
}
