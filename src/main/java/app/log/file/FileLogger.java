/*
 * Adds no members of its own; all behavior comes from BaseLogger.
 */
package app.log.file;

import app.log.BaseLogger;

public class FileLogger extends BaseLogger {

}
