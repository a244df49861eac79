"""Read and write the out-list of app/pom.xml (first-commit files still out of the build)."""
import re
BEGIN = '<!-- OUT-LIST-BEGIN -->'
END = '                    <!-- OUT-LIST-END -->'

def split(text):
    a = text.index(BEGIN) + len(BEGIN)
    b = text.index(END)
    names = [m.replace('$$', '$') for m in re.findall(r'<exclude name="([^"]*)"/>', text[a:b])]
    return text[:a], names, text[b:]

def join(pre, names, post):
    return pre + "\n" + "".join('                    <exclude name="%s"/>\n' % n.replace('$', '$$') for n in names) + post

def read(pom='app/pom.xml'):
    return split(open(pom, encoding='utf-8').read())[1]

def write(names, pom='app/pom.xml'):
    pre, _, post = split(open(pom, encoding='utf-8').read())
    open(pom, 'w', encoding='utf-8').write(join(pre, sorted(set(names)), post))
