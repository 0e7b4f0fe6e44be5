/*
 * Carries the outcome of one PDF operation: a success flag, optional data, error text and an error
 * code.
 */
package g.a.a.a.p.pdf

data class PDFResult<T>(val isSuccess: Boolean, val data: T?, val error:String, val errorCode:Int)
