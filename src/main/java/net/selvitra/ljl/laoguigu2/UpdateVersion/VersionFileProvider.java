/*
 * Inherits all of FileProvider's behaviour unchanged, under its own class name.
 */
package net.selvitra.ljl.laoguigu2.UpdateVersion;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
