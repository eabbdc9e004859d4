/*
 * Declares an app-specific FileProvider subclass that adds no behavior of its own.
 */
package com.sylatix.love

import androidx.core.content.FileProvider

class MyTakeFileProvider :FileProvider(){
}
