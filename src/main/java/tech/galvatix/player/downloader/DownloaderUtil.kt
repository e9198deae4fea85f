package tech.galvatix.player.downloader

import android.content.Context
import android.os.Environment
import java.io.File

/** Идентификатор, который используется для показа уведомлений загрузки видео. */
var FOREGROUND_NOTIFICATION_ID = 1

/**
 * Данная функция возвращает путь к папке загруки по умолчанию.
 * Если папка загруки не доступна, то возвращается путь к внутреннему хранилищу.
 */
fun Context.getDefaultDownloadFolder(): File = getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: filesDir
