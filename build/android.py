#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

  android.py libs <android-libs target dir>
      unpacks each AAR in <target>/aars: classes.jar and libs/*.jar into <target>/classes, res/ (rewritten so that
      Debian's aapt reads it), R.txt and the package name into <target>/res/<aar name>/.
  android.py app <project dir> <android-libs target dir> <app target dir>
      stages the sources the build compiles (src/main/java less build/excluded-sources.txt, unless the environment
      sets ALL_SOURCES), runs aapt over the
      app's and the libraries' resources (R.java, R.txt and the .ap_ resource file with the assets), writes one R
      class per library package, and the test_config.properties through which Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_libs(target):
    classes, res_root = os.path.join(target, "classes"), os.path.join(target, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    aars = os.path.join(target, "aars")
    for aar in sorted(os.listdir(aars)):
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or re.fullmatch(r"libs/[^/]+\.jar", entry):
                    unpack_jar(z.read(entry), classes)
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res:
                continue
            out = os.path.join(res_root, name)
            package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
            os.makedirs(out)
            with open(os.path.join(out, "package"), "w") as f:
                f.write(package)
            if "R.txt" in z.namelist():
                with open(os.path.join(out, "R.txt"), "wb") as f:
                    f.write(z.read("R.txt"))
            macros, fractions = {}, set()
            for entry in res:
                if entry.endswith(".xml") and entry.split("/")[1].startswith("values"):
                    text = z.read(entry).decode("utf-8")
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                    fractions.update(re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text))
            for entry in res:
                folder = entry.split("/")[1]
                if re.search(r"-v(\d+)", folder) and int(re.search(r"-v(\d+)", folder).group(1)) >= 30:
                    continue
                data = z.read(entry)
                if entry.endswith(".xml"):
                    text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], data.decode("utf-8"))
                    text = re.sub(r"@dimen/([A-Za-z0-9_]+)",
                                  lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)
                    data = (rewrite_values(text) if folder.startswith("values") else text).encode("utf-8")
                path = os.path.join(out, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)


def unpack_jar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class"):
                continue
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def rewrite_values(text):
    """What aapt 10 refuses in newer library resources, rewritten into forms it reads."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def stage_sources(project, target):
    src = os.path.join(project, "src", "main", "java")
    excluded = set()
    listing = os.path.join(project, "build", "excluded-sources.txt")
    if os.path.exists(listing) and not os.environ.get("ALL_SOURCES"):
        for line in open(listing):
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    staged = os.path.join(target, "staged-sources")
    shutil.rmtree(staged, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel in excluded:
                continue
            path = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            os.symlink(os.path.join(folder, name), path)


def library_ids(lib_res_dirs, out):
    """Declares every @id that the libraries reference without a '+'."""
    ids = set()
    for res in lib_res_dirs:
        for folder, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml"):
                    with open(os.path.join(folder, name), encoding="utf-8", errors="replace") as f:
                        ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', f.read()))
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(package, symbols, app, gen):
    by_type = {}
    for (kind, name), (jtype, _) in symbols.items():
        value = app.get((kind, name), (jtype, "{ }" if jtype == "int[]" else "0"))[1]
        by_type.setdefault(kind, []).append(f"    public static {jtype} {name} = {value};")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind in sorted(by_type):
            f.write(f"  public static final class {kind} {{\n" + "\n".join(sorted(by_type[kind])) + "\n  }\n")
        f.write("}\n")


def build_app(project, libs_target, target):
    stage_sources(project, target)
    lib_root = os.path.join(libs_target, "res")
    libs = [os.path.join(lib_root, n) for n in sorted(os.listdir(lib_root))]
    extra = os.path.join(target, "library-ids")
    library_ids([os.path.join(l, "res") for l in libs], extra)
    gen, library_gen = os.path.join(target, "generated-sources", "r"), os.path.join(target, "generated-sources", "library-r")
    for folder in (gen, library_gen):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    symbols_dir = os.path.join(target, "symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    main = os.path.join(project, "src", "main")
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(main, "AndroidManifest.xml"),
               "-I", FRAMEWORK, "-S", os.path.join(main, "res")]
    for lib in libs:
        command += ["-S", os.path.join(lib, "res")]
    command += ["-S", extra, "-J", gen, "-F", apk, "--output-text-symbols", symbols_dir]
    if os.path.isdir(os.path.join(main, "assets")):
        command += ["-A", os.path.join(main, "assets")]
    subprocess.run(command, check=True)
    app = read_symbols(os.path.join(symbols_dir, "R.txt"))
    # the app's own library packages, compiled from src/main/java, read the app's whole table
    for package in ("com.soldalio.trebuchetview.widget", "com.soldalio.constraintframelayout"):
        write_library_r(package, app, app, gen)
    app_packages = {"com.example.app"}
    for lib in libs:
        package = open(os.path.join(lib, "package")).read().strip()
        if package in app_packages or not os.path.exists(os.path.join(lib, "R.txt")):
            continue
        app_packages.add(package)
        write_library_r(package, read_symbols(os.path.join(lib, "R.txt")), app, library_gen)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
                f"android_resource_apk={apk}\nandroid_custom_package=com.example.app\n")


if __name__ == "__main__":
    if sys.argv[1] == "libs":
        unpack_libs(sys.argv[2])
    else:
        build_app(*[os.path.abspath(a) for a in sys.argv[2:5]])
