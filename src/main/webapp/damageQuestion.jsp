<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<html>
<head><title>Haltungstest</title></head>
<body>
<h1>Haltungstest <ww:property value="test"/>, Frage <ww:property value="question/id"/></h1>
<p><ww:property value="question/ask"/></p>
<p><a href="<ww:property value="question/bigPicture"/>"><img src="<ww:property value="question/picture"/>" alt="Bild"></a></p>
<form action="DamageQuestion!submitAnswer.action" method="post">
  <input type="hidden" name="id" value="<ww:property value="question/id"/>">
  <input type="hidden" name="test" value="<ww:property value="test"/>">
  Schadensgruppe: <input type="text" name="answer1" size="2">
  Schadensart: <input type="text" name="answer2" size="1">
  Auspr&auml;gung: <input type="text" name="answer3" size="1">
  Lage: <input type="text" name="answer4" size="1">
  <input type="submit" value="Speichern">
</form>
<p><a href="CheckSectionQuestion.action?test=<ww:property value="test"/>">Zur&uuml;ck zum Test</a></p>
</body>
</html>
